/*
 * Click handler that raises the ARM voltage slider, in the dialog stored as the clicked view's
 * tag, by 50, capped at 850.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class View5ArmVoltageUp50Button implements View.OnClickListener {

	final OptimizeView5 owner;
	
	View5ArmVoltageUp50Button(OptimizeView5 owner){
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	SeekBar seek = (SeekBar)((Dialog) v.getTag()).findViewById(R.id.vdd_arm_seek);
    	// A step past the cap lands on it exactly: progress 820 becomes 850, not 870.
    	if (seek.getProgress() + 50 > 850) seek.setProgress(850);
    	else seek.setProgress(seek.getProgress()+50);
    }
	
}
