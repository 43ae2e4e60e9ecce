/*
 * Raises the vdd_int seek bar of the OptimizeView3 dialog in the clicked view's tag by 25, never
 * going above 500.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/*package*/ final class IncreaseVddInt25 implements View.OnClickListener {
	final OptimizeView3 owner;
	
	/*package*/ IncreaseVddInt25(OptimizeView3 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		SeekBar seek = (SeekBar) dialog.findViewById(R.id.vdd_int_seek);
		// Example: progress 490 plus 25 gives 515, which is above 500, so the bar is set to 500.
		if(seek.getProgress() + 25 > 500) seek.setProgress(500);
		else seek.setProgress(seek.getProgress() + 25);
	}
}
