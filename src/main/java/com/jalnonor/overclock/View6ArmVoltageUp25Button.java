/*
 * Click handler that raises the ARM voltage slider of an OptimizeView6 dialog, taken from the
 * clicked view's tag, by 25, capped at 850.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class View6ArmVoltageUp25Button implements View.OnClickListener {

	final OptimizeView6 owner;
	
	View6ArmVoltageUp25Button(OptimizeView6 owner){
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	SeekBar seek = (SeekBar)((Dialog) v.getTag()).findViewById(R.id.vdd_arm_seek);
    	// A step past the cap lands on it exactly: progress 840 becomes 850, not 865.
    	if (seek.getProgress() + 25 > 850) seek.setProgress(850);
    	else seek.setProgress(seek.getProgress()+25);
    }
	
}
