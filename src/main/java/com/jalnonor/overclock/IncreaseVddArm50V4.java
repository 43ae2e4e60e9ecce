/*
 * Raises the vdd_arm seek bar of the OptimizeView4 dialog in the clicked view's tag by 50, never
 * going above 700.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/*package*/ final class IncreaseVddArm50V4 implements View.OnClickListener {
	final OptimizeView4 owner;
	
	/*package*/ IncreaseVddArm50V4(OptimizeView4 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		SeekBar seek = (SeekBar) dialog.findViewById(R.id.vdd_arm_seek);
		// Example: progress 680 plus 50 gives 730, which is above 700, so the bar is set to 700.
		if(seek.getProgress() + 50 > 700) seek.setProgress(700);
		else seek.setProgress(seek.getProgress() + 50);
	}
}
