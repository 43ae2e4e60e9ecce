/*
 * Moves the ARM voltage slider up by 12 in the dialog stored as the clicked button's tag, stopping
 * at 900.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class OptimizeView10ArmVddUp12Listener implements View.OnClickListener {
	final OptimizeView10 owner;

	OptimizeView10ArmVddUp12Listener(OptimizeView10 ownerInstance) {
		owner = ownerInstance;
	}
	
	@Override
	public final void onClick(View v) {
		final Dialog d = (Dialog) v.getTag();
		final SeekBar sb = (SeekBar) d.findViewById(R.id.vdd_arm_seek);
		// This clamps at the top, so a progress of 895 becomes 900 rather than 907.
		if (sb.getProgress() + 12 > 900) {
			sb.setProgress(900);
		} else {
			sb.setProgress(sb.getProgress() + 12);
		}
	}

}
