/*
 * Keeps the OptimizeView10 ARM voltage slider on fixed steps inside each block of 100 and shows
 * the result as 700 mV plus progress.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class OptimizeView10ArmVddSeekListener implements SeekBar.OnSeekBarChangeListener {
	final OptimizeView10 owner;

	OptimizeView10ArmVddSeekListener(OptimizeView10 ownerInstance) {
		owner = ownerInstance;
	}

	/**
	 * These are the allowed offsets within each block of 100, in ascending order. Because the
	 * first entry is 0, a remainder of 0 matches at i = 0 and steps[i-1] is never read there.
	 */
	final int[] steps = {0, 12, 25, 37, 50, 62, 75, 87, 100};
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		Dialog d = (Dialog) seekBar.getTag();
		TextView voltageIndicator = (TextView) d
				.findViewById(R.id.vdd_arm_val);
		int sliderModulus = 100;
		// For example, a progress of 140 gives mod 40, which lies between the steps 37 and 50.
		int mod = progress % sliderModulus;
		// Snap the position within each 100 block to the nearest allowed step
		for (int i=0; i<steps.length; i++) {
			if (mod == steps[i])
				break;
			if (mod < steps[i]) {
				// The midpoint is the lower step plus half the gap, using integer division. For 37
				// and 50 that is 37 + 6 = 43, so mod 40 snaps down to 137 and mod 44 would snap up
				// to 150.
				if (mod >= steps[i-1] + (steps[i]-steps[i-1])/2) {
					seekBar.setProgress(progress - mod + steps[i]);
				} else {
					seekBar.setProgress(progress - mod + steps[i-1]);
				}
				// setProgress calls back into this listener with the snapped value, and that later
				// call updates the label, so this call returns early.
				return;
			}
		}
		if (progress < 0) {
			seekBar.setProgress(0);
			progress = 0;
		}
		// Only reached when the value is already on a step, so 137 shows "837 mV".
		voltageIndicator.setText((700 + progress) + " mV");
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
	
}
