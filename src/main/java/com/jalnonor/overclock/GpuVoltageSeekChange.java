/*
 * Shows the GPU voltage label for a seek bar in an OptimizeGpuView10 dialog. The Dialog comes from
 * the bar's tag, and each step of progress adds 25 mV above 600 mV.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

/*package*/ final class GpuVoltageSeekChange implements SeekBar.OnSeekBarChangeListener {
	final OptimizeGpuView10 owner;
	
	/*package*/ GpuVoltageSeekChange(OptimizeGpuView10 owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		Dialog dialog = (Dialog) seekBar.getTag();
		TextView voltage_val = (TextView) dialog.findViewById(R.id.voltage_val);
		// Example: progress 4 gives 4 * 25 + 600 = 700 mV.
		voltage_val.setText((progress * 25 + 600) + " mV");
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {}
}
