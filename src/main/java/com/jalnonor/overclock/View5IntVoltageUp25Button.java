/*
 * Click handler that raises the INT voltage slider, in the dialog stored as the clicked view's
 * tag, by 25, capped at 550.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class View5IntVoltageUp25Button implements View.OnClickListener {

	final OptimizeView5 owner;
	
	View5IntVoltageUp25Button(OptimizeView5 owner){
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	SeekBar seek = (SeekBar)((Dialog) v.getTag()).findViewById(R.id.vdd_int_seek);
    	// A step past the cap lands on it exactly: progress 540 becomes 550, not 565.
    	if (seek.getProgress() + 25 > 550) seek.setProgress(550);
    	else seek.setProgress(seek.getProgress()+25);
    }
	
}
