package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/**
 * Decrements the voltage level by two steps when the button is tapped.
 */

final class VoltageDecrementLargeListener implements View.OnClickListener {

	final OptimizeGpuView11 owner;

	VoltageDecrementLargeListener(OptimizeGpuView11 gpuView) {
		owner = gpuView;
	}

	@Override
	public final void onClick(View view) {
		// The button's tag must hold the dialog that contains the voltage bar.
		Dialog cd = (Dialog) view.getTag();
		SeekBar volt = (SeekBar) cd.findViewById(R.id.voltage_seek);
		// setProgress clamps to the bar's range, so from step 1 this lands on 0.
		volt.setProgress(volt.getProgress() - 2);
	}
}
