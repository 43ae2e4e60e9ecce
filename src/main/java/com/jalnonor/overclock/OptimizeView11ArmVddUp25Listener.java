/*
 * Moves the ARM voltage slider up by 25 in the dialog stored as the clicked button's tag, stopping
 * at 900.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class OptimizeView11ArmVddUp25Listener implements View.OnClickListener {
	final OptimizeView11 owner;

	OptimizeView11ArmVddUp25Listener(OptimizeView11 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onClick(View v) {
		final Dialog d = (Dialog) v.getTag();
		final SeekBar sb = (SeekBar) d.findViewById(R.id.vdd_arm_seek);
		// This clamps at the top, so a progress of 880 becomes 900 rather than 905.
		if (sb.getProgress() + 25 > 900) {
			sb.setProgress(900);
		} else {
			sb.setProgress(sb.getProgress() + 25);
		}
	}
	
}
