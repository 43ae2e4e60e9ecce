/*
 * Moves the frequency slider down by 12 in the dialog stored as the clicked button's tag, never
 * going below 1004.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class OptimizeView11FreqDown12Listener implements View.OnClickListener {
	final OptimizeView11 owner;

	OptimizeView11FreqDown12Listener(OptimizeView11 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onClick(View v) {
		final Dialog d = (Dialog) v.getTag();
		final SeekBar sb = (SeekBar) d.findViewById(R.id.freq_seek);
		// For example, a progress of 1010 would drop to 998, so it is set to 1004 instead.
		if (sb.getProgress() - 12 < 1004) {
			sb.setProgress(1004);
		} else {
			sb.setProgress(sb.getProgress() - 12);
		}
	}

}
