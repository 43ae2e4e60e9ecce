/*
 * Click handler that raises the ARM voltage slider of an OptimizeView7 dialog, taken from the
 * clicked view's tag, by 12, capped at 700.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class View7ArmVoltageUp12Button implements View.OnClickListener {

	final OptimizeView7 owner;
	
	View7ArmVoltageUp12Button(OptimizeView7 owner){
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	SeekBar seek = (SeekBar)((Dialog) v.getTag()).findViewById(R.id.vdd_arm_seek);
    	// A step past the cap lands on it exactly: progress 695 becomes 700, not 707.
    	if (seek.getProgress() + 12 > 700) seek.setProgress(700);
    	else seek.setProgress(seek.getProgress()+12);
    }
	
}
