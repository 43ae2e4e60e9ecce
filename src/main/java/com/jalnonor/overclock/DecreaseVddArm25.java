/*
 * Lowers the vdd_arm seek bar of the OptimizeView3 dialog in the clicked view's tag by 25, never
 * going below 0.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/*package*/ final class DecreaseVddArm25 implements View.OnClickListener {
	final OptimizeView3 owner;
	
	/*package*/ DecreaseVddArm25(OptimizeView3 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		SeekBar seek = (SeekBar) dialog.findViewById(R.id.vdd_arm_seek);
		// Example: progress 10 minus 25 gives -15, so the bar is set to 0 instead.
		if(seek.getProgress() - 25 < 0) seek.setProgress(0);
		else seek.setProgress(seek.getProgress() - 25);
	}
}
