/*
 * Lowers the frequency seek bar of the dialog in the clicked view's tag by 4, never going below
 * 1004.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/*package*/ final class DecreaseFreq4 implements View.OnClickListener {
	final OptimizeView3 owner;
	
	/*package*/ DecreaseFreq4(OptimizeView3 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		SeekBar seek = (SeekBar) dialog.findViewById(R.id.freq_seek);
		// Example: progress 1006 minus 4 gives 1002, which is below 1004, so the bar is set to
		// 1004.
		if(seek.getProgress() - 4 < 1004) seek.setProgress(1004);
		else seek.setProgress(seek.getProgress() - 4);
	}
}
