/*
 * Click handler that raises the frequency slider, in the dialog stored as the clicked view's tag,
 * by 4, capped at 2000.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class View5FreqUp4Button implements View.OnClickListener {

	final OptimizeView5 owner;
	
	View5FreqUp4Button(OptimizeView5 owner){
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	SeekBar seek = (SeekBar)((Dialog) v.getTag()).findViewById(R.id.freq_seek);
    	// A step past the cap lands on it exactly: from 1998, 2002 is too high, so 2000 is used.
    	if (seek.getProgress() + 4 > 2000) seek.setProgress(2000);
    	else seek.setProgress(seek.getProgress()+4);
    }
	
}
