/*
 * Moves the frequency slider up by 4 in the dialog stored as the clicked button's tag, stopping at
 * 2300.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class OptimizeView10FreqUp4Listener implements View.OnClickListener {
	final OptimizeView10 owner;

	OptimizeView10FreqUp4Listener(OptimizeView10 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onClick(View v) {
		final Dialog d = (Dialog) v.getTag();
		final SeekBar sb = (SeekBar) d.findViewById(R.id.freq_seek);
		// This clamps at the top, so a progress of 2298 becomes 2300 rather than 2302.
		if (sb.getProgress() + 4 > 2300) {
			sb.setProgress(2300);
		} else {
			sb.setProgress(sb.getProgress() + 4);
		}
	}

}
