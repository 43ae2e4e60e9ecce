/*
 * Snaps the OptimizeView1 ARM voltage slider to multiples of 25 and shows the value as 750 mV plus
 * progress.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class OptimizeView1ArmVddSeekListener implements SeekBar.OnSeekBarChangeListener {
	final OptimizeView1 owner;

	OptimizeView1ArmVddSeekListener(OptimizeView1 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		Dialog d = (Dialog) seekBar.getTag();
		TextView voltageIndicator = (TextView) d
				.findViewById(R.id.vdd_arm_val);
		int sliderModulus = 25;
		if (progress % sliderModulus != 0) {
			// A remainder of up to 12 rounds down and 13 or more rounds up, so 37 becomes 25 and
			// 38 becomes 50.
			if (progress % sliderModulus <= 12)
				seekBar.setProgress(progress - progress % sliderModulus);
			else
				seekBar.setProgress(sliderModulus - progress % sliderModulus
						+ progress);
		} else {
			if (progress < 0) {
				seekBar.setProgress(0);
				progress = 0;
			}
			// setProgress calls back into this listener, so the label is written only on an exact
			// step. A progress of 50 shows "800 mV".
			voltageIndicator.setText((750 + progress) + " mV");
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

}
