/*
 * Keeps the frequency slider of an OptimizeView11 dialog between its neighbouring FreqRow levels
 * and on multiples of 4, and labels it in MHz.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class OptimizeView11FreqSeekListener implements SeekBar.OnSeekBarChangeListener {
	final OptimizeView11 owner;

	OptimizeView11FreqSeekListener(OptimizeView11 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		Dialog d = (Dialog) seekBar.getTag();
		TextView freqIndicator = (TextView) d.findViewById(R.id.freq_val);
		// The row being edited is stored on the bar as a keyed tag under the bar's own id.
		FreqRow f = (FreqRow) seekBar.getTag(seekBar.getId());
		// A row below 1004 MHz cannot be edited, so its bar is disabled.
		if (f.getFreq() < 1004) {
			seekBar.setEnabled(false);
		} else {
			if (f.getIndex() < owner.levels.size()-1) {
				// The next row is the lower bound. With that row at 1200, progress must be at
				// least 1204, and never less than 1004.
				int right = ((FreqRow) owner.levels.get(f.getIndex()+1)).getFreq()+4;
				if (right <= 1004) right = 1004;
				if (progress < right) {
					// setProgress calls this listener again, and the new value is checked from the
					// start.
					seekBar.setProgress(right);
					return;
				}
			}
			if (f.getIndex() > 0) {
				// The previous row is the upper bound. With that row at 1500, progress is capped
				// at 1496.
				int left = ((FreqRow) owner.levels.get(f.getIndex()-1)).getFreq()-4;
				if (progress > left) {
					seekBar.setProgress(left);
					return;
				}
			}
			int sliderModulus = 4;
			if (progress % sliderModulus != 0) {
				// A remainder of 1 rounds down and 2 or 3 round up, so 1301 becomes 1300 and 1303
				// becomes 1304.
				if (progress % sliderModulus < 2)
					seekBar.setProgress(progress - progress % sliderModulus);
				else
					seekBar.setProgress(sliderModulus
							- progress % sliderModulus + progress);
			} else {
				// The label is written only for exact multiples of 4.
				freqIndicator.setText(progress + " MHz");
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

}
