/*
 * Updates the voltage label of a GPU level dialog on every progress change, whether the bar was
 * dragged or set in code; step 12 reads 900 mV and step 18 reads 1050 mV. The Dialog must already
 * be the bar's tag before the first change, because each call casts the tag and looks the label up
 * again rather than keeping it. Touch start and stop are left empty, so during a drag only the
 * label changes.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Listens for a change in the voltage seek bar.
 * Sets the text in the textview beside the voltage seek bar to match its value.
 */
final class Gpu11VoltageSeekListener implements SeekBar.OnSeekBarChangeListener {

	/**
	 * The label is found through the dialog stored as the bar's tag. Step 0 reads 600 mV, and step
	 * 4 reads 4 × 25 + 600 = 700 mV.
	 */
	final OptimizeGpuView11 owner;

	Gpu11VoltageSeekListener(OptimizeGpuView11 gpuView) {
		owner = gpuView;
	}

	/**
	 * Nothing is done here.
	 * @param seekBar Not used.
	 */
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Nothing is done here.
	 * @param seekBar Not used.
	 */
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Modifies the text associated with the voltage bar.
	 * @param seekBar The seek bar.
	 * @param progress The voltage step; shown as 600 mV plus 25 mV per step.
	 * @param fromUser Ignored.
	 */
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		((TextView) ((Dialog) seekBar.getTag())
				.findViewById(R.id.voltage_val)).setText((progress * 25 + 600) + " mV");
	}

}
