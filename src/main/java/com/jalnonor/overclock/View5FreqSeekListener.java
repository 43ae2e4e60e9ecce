/*
 * Keeps the frequency slider of an OptimizeView5 dialog between the neighbouring levels and on
 * multiples of 4, then shows the value in MHz. The level being edited comes from the slider's tag
 * keyed by its own id, and its neighbours from owner.levels by index. Each correction calls
 * setProgress and returns, so this listener runs again with the corrected value and only that pass
 * updates the label.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class View5FreqSeekListener implements SeekBar.OnSeekBarChangeListener{

	final OptimizeView5 owner;
	
	View5FreqSeekListener(OptimizeView5 owner) {
		this.owner = owner;
	}
	
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {

    	Dialog d = (Dialog) seekBar.getTag();
    	TextView tv = (TextView) d.findViewById(R.id.freq_val);
    	FreqEntry5 freqEntry = (FreqEntry5) seekBar.getTag(seekBar.getId());

    	// A level stored below 1004 disables the slider instead of being edited.
    	if (freqEntry.getFrequency() < 1004) {seekBar.setEnabled(false); return;}
    	
        // keep the frequency between the neighbouring levels
        if (freqEntry.getIndex() < (owner.levels.size()-1) ) {
        	// The next index holds the lower neighbour, so the floor is its frequency plus 4,
        	// never below 1004: a neighbour at 1200 gives a floor of 1204.
        	int limit = owner.levels.get(freqEntry.getIndex() + 1).getFrequency()+4;
        	if (limit <= 1004) limit = 1004;
            if (progress < limit) {
                seekBar.setProgress(limit);
                return;
            }
        }
        if (freqEntry.getIndex() > 0 ) {
        	// The previous index holds the higher neighbour, so the ceiling is its frequency minus
        	// 4; the first entry gets no ceiling here.
        	int limit = owner.levels.get(freqEntry.getIndex() - 1).getFrequency()-4;
        	
            if (progress > limit) {
                seekBar.setProgress(limit);
                return;
            }
        }

        int remainder = progress % 4;
        if (remainder != 0) {
            // Remainder 1 rounds down and 2 or 3 round up: 1205 becomes 1204, 1206 becomes 1208.
            if (remainder > 1) {
                seekBar.setProgress(progress - remainder + 4);
            } else
                seekBar.setProgress(progress - remainder);
        } else {
            tv.setText(progress + " MHz");
        } 
        
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing to do
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
       

    }
	
}
