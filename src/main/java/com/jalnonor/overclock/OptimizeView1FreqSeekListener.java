/*
 * Keeps the frequency slider of an OptimizeView1 dialog between its neighbouring levels and on
 * multiples of 4, and labels it in MHz.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class OptimizeView1FreqSeekListener implements SeekBar.OnSeekBarChangeListener {
	final OptimizeView1 owner;

	OptimizeView1FreqSeekListener(OptimizeView1 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		Dialog d = (Dialog) seekBar.getTag();
		TextView freqIndicator = (TextView) d.findViewById(R.id.freq_val);
		// The level being edited is stored on the bar as a keyed tag under the bar's own id.
		OptimizeView1FreqLevel level = (OptimizeView1FreqLevel) seekBar.getTag(seekBar.getId());
		// A level below 1000 MHz cannot be edited, so its bar is disabled.
		if (level.getFrequency() < 1000) {
			seekBar.setEnabled(false);
		} else {
			if (level.getIndex() < owner.levels.size()-1) {
				// The next level is the lower bound. With that level at 1200, progress must be at
				// least 1204, and never less than 1000.
				int right = ((OptimizeView1FreqLevel) owner.levels.get(level.getIndex()+1)).getFrequency()+4;
				if (right <= 1000) right = 1000;
				if (progress < right) {
					// setProgress calls this listener again with the corrected value, which is
					// then checked from the start.
					seekBar.setProgress(right);
					return;
				}
			}
			if (level.getIndex() > 0) {
				// The previous level is the upper bound. With that level at 1500, progress is
				// capped at 1496.
				int left = ((OptimizeView1FreqLevel) owner.levels.get(level.getIndex()-1)).getFrequency()-4;
				if (progress > left) {
					seekBar.setProgress(left);
					return;
				}
			}
			int sliderModulus = 4;
			if (progress % sliderModulus != 0) {
				// A remainder of 1 rounds down and 2 or 3 round up, so 1201 becomes 1200 and 1202
				// becomes 1204.
				if (progress % sliderModulus <= 1)
					seekBar.setProgress(progress - progress % sliderModulus);
				else
					seekBar.setProgress(sliderModulus
							- progress % sliderModulus + progress);
			} else {
				// The label is written only once the value is an exact multiple of 4.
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
