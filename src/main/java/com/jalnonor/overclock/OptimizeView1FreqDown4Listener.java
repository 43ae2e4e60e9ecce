/*
 * Moves the frequency slider down by 4 in the dialog stored as the clicked button's tag, never
 * going below 1000.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class OptimizeView1FreqDown4Listener implements View.OnClickListener {
	final OptimizeView1 owner;

	OptimizeView1FreqDown4Listener(OptimizeView1 ownerInstance) {
		owner = ownerInstance;
	}
	
	@Override
	public final void onClick(View v) {
		final Dialog d = (Dialog) v.getTag();
		final SeekBar sb = (SeekBar) d.findViewById(R.id.freq_seek);
		// For example, a progress of 1002 would drop to 998, so it is set to 1000 instead.
		if (sb.getProgress() - 4 < 1000) {
			sb.setProgress(1000);
		} else {
			sb.setProgress(sb.getProgress() - 4);
		}
	}

}
