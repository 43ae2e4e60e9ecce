/*
 * Click handler that raises the frequency slider of an OptimizeView6 dialog, taken from the
 * clicked view's tag, by 12, capped at 2000.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class View6FreqUp12Button implements View.OnClickListener {

	final OptimizeView6 owner;
	
	View6FreqUp12Button(OptimizeView6 owner){
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	SeekBar seek = (SeekBar)((Dialog) v.getTag()).findViewById(R.id.freq_seek);
    	// A step past the cap lands on it exactly: 1992 + 12 = 2004, so the slider is set to 2000.
    	if (seek.getProgress() + 12 > 2000) seek.setProgress(2000);
    	else seek.setProgress(seek.getProgress()+12);
    }
	
}
