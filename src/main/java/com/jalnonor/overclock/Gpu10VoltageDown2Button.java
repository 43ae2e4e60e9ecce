/*
 * Click handler that lowers the voltage slider, in the dialog stored as the clicked view's tag, by
 * 2.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class Gpu10VoltageDown2Button implements View.OnClickListener {

	final OptimizeGpuView10 owner;
	
	Gpu10VoltageDown2Button(OptimizeGpuView10 owner){
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	SeekBar seek = (SeekBar)((Dialog) v.getTag()).findViewById(R.id.voltage_seek);
    	// With no bound here, SeekBar's own clamping keeps the result within range.
    	seek.setProgress(seek.getProgress()-2);
    }
	
}
