/*
 * Click handler that lowers the ARM voltage slider of an OptimizeView6 dialog, taken from the
 * clicked view's tag, by 50, stopping at 0.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class View6ArmVoltageDown50Button implements View.OnClickListener {

	final OptimizeView6 owner;
	
	View6ArmVoltageDown50Button(OptimizeView6 owner){
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	SeekBar seek = (SeekBar)((Dialog) v.getTag()).findViewById(R.id.vdd_arm_seek);
    	// A step that would go negative lands on 0: progress 25 becomes 0, not -25.
    	if (seek.getProgress() - 50 < 0) seek.setProgress(0);
    	else seek.setProgress(seek.getProgress()-50);
    }
	
}
