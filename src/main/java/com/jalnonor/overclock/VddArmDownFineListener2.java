/*
 * Click handler that lowers the dialog's vdd_arm_seek bar by 1 without going below 0. The dialog
 * comes from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmDownFineListener2 implements View.OnClickListener {
	final OptimizeView2 owner;

	VddArmDownFineListener2(OptimizeView2 optimizeView2) {
		owner = optimizeView2;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		// Only a bar already at 0 hits the clamp. Any other value simply drops by one.
		if (((SeekBar) dialog.findViewById(R.id.vdd_arm_seek)).getProgress() - 1 < 0)
			((SeekBar) dialog.findViewById(R.id.vdd_arm_seek)).setProgress(0);
		else
			((SeekBar) dialog.findViewById(R.id.vdd_arm_seek)).setProgress(((SeekBar) dialog.findViewById(R.id.vdd_arm_seek)).getProgress() - 1);
	}
}
