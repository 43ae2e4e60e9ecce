/*
 * Keeps the ARM voltage slider of an OptimizeView6 dialog on multiples of 25 and shows the
 * matching millivolt value in the dialog's label. A misaligned value is replaced through
 * setProgress, which runs this listener again, so the label changes only for an aligned value.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class View6ArmVoltageSeekListener implements SeekBar.OnSeekBarChangeListener{

	final OptimizeView6 owner;
	
	View6ArmVoltageSeekListener(OptimizeView6 owner) {
		this.owner = owner;
	}
	
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {

    	Dialog d = (Dialog) seekBar.getTag();
    	TextView tv = (TextView) d.findViewById(R.id.vdd_arm_val);

        // snap to the nearest 25 mV step
        int remainder = progress % 25;
        if (remainder != 0) {
            // 25 / 2 is 12 in integer division, so remainders 13 to 24 round up and 1 to 12 round
            // down: 212 becomes 200, 213 becomes 225.
            if (remainder > (25 / 2)) {
                seekBar.setProgress(progress - remainder + 25);
            } else
            	seekBar.setProgress(progress - remainder);
        } else {
        	if (progress < 0) { seekBar.setProgress(0); progress = 0; }
            // The label is the slider value offset by 750, so progress 0 shows 750 mV and 850
            // shows 1600 mV.
            tv.setText((progress + 750) + " mV");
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
