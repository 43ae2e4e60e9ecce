/*
 * Moves the int voltage slider up by 25 in the dialog stored as the clicked button's tag, stopping
 * at 500.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class OptimizeView1VddIntUp25Listener implements View.OnClickListener {
	final OptimizeView1 owner;

	OptimizeView1VddIntUp25Listener(OptimizeView1 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onClick(View v) {
		final Dialog d = (Dialog) v.getTag();
		final SeekBar sb = (SeekBar) d.findViewById(R.id.vdd_int_seek);
		// This clamps at the top, so a progress of 490 becomes 500 rather than 515.
		if (sb.getProgress() + 25 > 500) {
			sb.setProgress(500);
		} else {
			sb.setProgress(sb.getProgress() + 25);
		}
	}

}
