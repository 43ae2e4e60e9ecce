/*
 * Click handler that raises the dialog's vdd_int_seek bar by 1 without going above 500. The dialog
 * comes from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddIntUpFineListener implements View.OnClickListener {	
	final OptimizeView2 owner;

	VddIntUpFineListener(OptimizeView2 optimizeView2) {
		owner = optimizeView2;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		// Only a bar already at 500 or higher hits the clamp. Example: 499 becomes 500, and 500
		// stays at 500.
		if (((SeekBar) dialog.findViewById(R.id.vdd_int_seek)).getProgress() + 1 > 500)
			((SeekBar) dialog.findViewById(R.id.vdd_int_seek)).setProgress(500);
		else
			((SeekBar) dialog.findViewById(R.id.vdd_int_seek)).setProgress(((SeekBar) dialog.findViewById(R.id.vdd_int_seek)).getProgress() + 1);
	}
}
