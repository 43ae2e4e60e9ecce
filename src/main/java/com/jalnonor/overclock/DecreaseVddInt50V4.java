/*
 * Lowers the vdd_int seek bar of the OptimizeView4 dialog in the clicked view's tag by 50, never
 * going below 0.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/*package*/ final class DecreaseVddInt50V4 implements View.OnClickListener {
	final OptimizeView4 owner;
	
	/*package*/ DecreaseVddInt50V4(OptimizeView4 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		SeekBar seek = (SeekBar) dialog.findViewById(R.id.vdd_int_seek);
		// Example: progress 30 minus 50 gives -20, so the bar is set to 0 instead.
		if(seek.getProgress() - 50 < 0) seek.setProgress(0);
		else seek.setProgress(seek.getProgress() - 50);
	}
}
