/*
 * Seek bar listener that shows the bar's value plus 750, with an mV suffix, in the dialog's
 * vdd_int_val text. The Dialog is read from the bar's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class VddIntProgressListener2 implements SeekBar.OnSeekBarChangeListener {
	final OptimizeView2 owner;

	VddIntProgressListener2(OptimizeView2 optimizeView2) {
		owner = optimizeView2;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		int newProgress = progress;
		Dialog dialog = (Dialog) seekBar.getTag();
		TextView vddIntVal = (TextView) dialog.findViewById(R.id.vdd_int_val);

		// A negative value is reset to 0 and also shown as 0, so the text never drops below 750
		// mV.
		if (newProgress < 0) {
			newProgress = 0;
			seekBar.setProgress(0);
		}
		vddIntVal.setText((750 + newProgress) + " mV");
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
