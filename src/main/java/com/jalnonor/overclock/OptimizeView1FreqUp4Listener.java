/*
 * Moves the frequency slider up by 4 in the dialog stored as the clicked button's tag, stopping at
 * 2000.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class OptimizeView1FreqUp4Listener implements View.OnClickListener {
	final OptimizeView1 owner;

	OptimizeView1FreqUp4Listener(OptimizeView1 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onClick(View v) {
		final Dialog d = (Dialog) v.getTag();
		final SeekBar sb = (SeekBar) d.findViewById(R.id.freq_seek);
		// This clamps at the top, so a progress of 1998 becomes 2000 rather than 2002.
		if (sb.getProgress() + 4 > 2000) {
			sb.setProgress(2000);
		} else {
			sb.setProgress(sb.getProgress() + 4);
		}
	}

}
