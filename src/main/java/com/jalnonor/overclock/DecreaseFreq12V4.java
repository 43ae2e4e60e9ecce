/*
 * Lowers the frequency seek bar of the dialog in the clicked view's tag by 12, never going below
 * 1000.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/*package*/ final class DecreaseFreq12V4 implements View.OnClickListener {
	final OptimizeView4 owner;
	
	/*package*/ DecreaseFreq12V4(OptimizeView4 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		SeekBar seek = (SeekBar) dialog.findViewById(R.id.freq_seek);
		// Example: progress 1008 minus 12 gives 996, which is below 1000, so the bar is set to
		// 1000.
		if(seek.getProgress() - 12 < 1000) seek.setProgress(1000);
		else seek.setProgress(seek.getProgress() - 12);
	}

}
