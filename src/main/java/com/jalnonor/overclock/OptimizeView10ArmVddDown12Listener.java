/*
 * Moves the ARM voltage slider down by 12 in the dialog stored as the clicked button's tag,
 * stopping at 0.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class OptimizeView10ArmVddDown12Listener implements View.OnClickListener {
	final OptimizeView10 owner;
	
	OptimizeView10ArmVddDown12Listener(OptimizeView10 ownerInstance) {
		owner = ownerInstance;
	}
	
	@Override
	public final void onClick(View v) {
		final Dialog d = (Dialog) v.getTag();
		final SeekBar sb = (SeekBar) d.findViewById(R.id.vdd_arm_seek);
		// This clamps instead of going negative, so a progress of 8 becomes 0 rather than -4.
		if (sb.getProgress() - 12 < 0) {
			sb.setProgress(0);
		} else {
			sb.setProgress(sb.getProgress() - 12);
		}
	}
	
}
