/*
 * Moves the frequency slider down by 4 in the dialog stored as the clicked button's tag, never
 * going below 1004.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class OptimizeView10FreqDown4Listener implements View.OnClickListener {
	final OptimizeView10 owner;

	OptimizeView10FreqDown4Listener(OptimizeView10 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onClick(View v) {
		final Dialog d = (Dialog) v.getTag();
		final SeekBar sb = (SeekBar) d.findViewById(R.id.freq_seek);
		// For example, a progress of 1006 would drop to 1002, so it is set to 1004 instead.
		if (sb.getProgress() - 4 < 1004) {
			sb.setProgress(1004);
		} else {
			sb.setProgress(sb.getProgress() - 4);
		}
	}

}
