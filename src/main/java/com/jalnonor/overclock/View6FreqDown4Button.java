/*
 * Click handler that lowers the frequency slider of an OptimizeView6 dialog, taken from the
 * clicked view's tag, by 4, never below 1004.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class View6FreqDown4Button implements View.OnClickListener {

	final OptimizeView6 owner;
	
	View6FreqDown4Button(OptimizeView6 owner){
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	SeekBar seek = (SeekBar)((Dialog) v.getTag()).findViewById(R.id.freq_seek);
    	// A step that would cross 1004 lands on it exactly: from 1006, 1002 is too low, so 1004 is
    	// used.
    	if (seek.getProgress() - 4 < 1004) seek.setProgress(1004);
    	else seek.setProgress(seek.getProgress()-4);
    }
	
}
