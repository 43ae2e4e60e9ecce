/*
 * Click handler that raises the dialog's vdd_int_seek bar by 10 without going above 500. The
 * dialog comes from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddIntUpCoarseListener implements View.OnClickListener {
	final OptimizeView2 owner;

	VddIntUpCoarseListener(OptimizeView2 optimizeView2) {
		owner = optimizeView2;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		// Example: at 495 the step would give 505, which is over 500, so the bar is set to 500. At
		// 200 the bar becomes 210.
		if (((SeekBar) dialog.findViewById(R.id.vdd_int_seek)).getProgress() + 10 > 500)
			((SeekBar) dialog.findViewById(R.id.vdd_int_seek)).setProgress(500);
		else
			((SeekBar) dialog.findViewById(R.id.vdd_int_seek)).setProgress(((SeekBar) dialog.findViewById(R.id.vdd_int_seek)).getProgress() + 10);
	}
}
