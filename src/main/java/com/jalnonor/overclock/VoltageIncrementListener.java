/*
 * Raises the voltage seek bar by one step, reaching it through the dialog held as the tapped
 * view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/**
 * Increments the voltage level when the button is tapped.
 */
final class VoltageIncrementListener implements View.OnClickListener {

	final OptimizeGpuView11 owner;

	VoltageIncrementListener(OptimizeGpuView11 gpuView) {
		owner = gpuView;
	}

	@Override
	public final void onClick(View view) {
		Dialog cd = (Dialog) view.getTag();
		SeekBar volt = (SeekBar) cd.findViewById(R.id.voltage_seek);
		// SeekBar clamps the new progress to its maximum, so a tap at the top changes nothing.
		volt.setProgress(volt.getProgress() + 1);
	}

}
