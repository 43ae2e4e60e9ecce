/*
 * Keeps the frequency seek bar of an OptimizeView3 dialog strictly between its neighbouring levels
 * and on a 4 MHz grid, then shows the value. Each correction calls setProgress and returns.
 * Android calls this listener again with the new value, so only a value that passes every check
 * reaches the label.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

/*package*/ final class FreqSeekChange implements SeekBar.OnSeekBarChangeListener {
	final OptimizeView3 owner;
	
	/*package*/ FreqSeekChange(OptimizeView3 owner) {
		this.owner = owner;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		Dialog dialog = (Dialog) seekBar.getTag();
		TextView freq_val = (TextView) dialog.findViewById(R.id.freq_val);
		// The FreqLevel being edited is stored as a keyed tag under the bar's own id, apart from
		// the Dialog tag.
		FreqLevel level = (FreqLevel) seekBar.getTag(seekBar.getId());
		// A level under 1004 locks the bar instead of being adjusted.
		if(level.getFreq() < 1004) {
			seekBar.setEnabled(false);
		} else {
			// keep the frequency above the next lower level
			if(level.getIndex() < owner.levels.size() - 1) {
				// Example: a next lower level at 1200 gives a floor of 1204. A floor at or below
				// 1004 is raised to 1004.
				int minFreq = ((FreqLevel) owner.levels.get(level.getIndex() + 1)).getFreq() + 4;
				if(minFreq <= 1004) minFreq = 1004;
				if(progress < minFreq) {
					seekBar.setProgress(minFreq);
					return;
				}
			}
			// keep the frequency below the next higher level
			if(level.getIndex() > 0) {
				// Example: a next higher level at 1600 gives a ceiling of 1596.
				int maxFreq = ((FreqLevel) owner.levels.get(level.getIndex() - 1)).getFreq() - 4;
				if(progress > maxFreq) {
					seekBar.setProgress(maxFreq);
					return;
				}
			}
			// snap to a 4 MHz step
			int mod = progress % 4;
			if(mod != 0) {
				// Remainder 1 rounds down and remainder 2 or 3 rounds up, so 1005 becomes 1004 and
				// 1006 becomes 1008.
				seekBar.setProgress(mod <= 1 ? progress - mod : progress - mod + 4);
				return;
			} else {
				freq_val.setText(progress + " MHz");
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {}
}
