/*
 * Raises the frequency seek bar of the OptimizeView4 dialog in the clicked view's tag by 12, never
 * going above 2000.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/*package*/ final class IncreaseFreq12V4 implements View.OnClickListener {
	final OptimizeView4 owner;
	
	/*package*/ IncreaseFreq12V4(OptimizeView4 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		SeekBar seek = (SeekBar) dialog.findViewById(R.id.freq_seek);
		// Example: progress 1995 plus 12 gives 2007, which is above 2000, so the bar is set to
		// 2000.
		if(seek.getProgress() + 12 > 2000) seek.setProgress(2000);
		else seek.setProgress(seek.getProgress() + 12);
	}
}
