/*
 * Keeps the frequency slider of an OptimizeView10 dialog between the frequencies of its
 * neighbouring levels and on multiples of 4, and labels it in MHz.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class OptimizeView10FreqSeekListener implements SeekBar.OnSeekBarChangeListener {
	final OptimizeView10 owner;

	OptimizeView10FreqSeekListener(OptimizeView10 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		Dialog d = (Dialog) seekBar.getTag();
		TextView freqIndicator = (TextView) d.findViewById(R.id.freq_val);
		// The level being edited is stored on the bar as a keyed tag under the bar's own id.
		OptimizeView10FreqLevel f = (OptimizeView10FreqLevel) seekBar.getTag(seekBar.getId());
		// A level below 1004 MHz cannot be edited, so its bar is disabled.
		if (f.getFrequency() < 1004) {
			seekBar.setEnabled(false);
		} else {
			if (f.getIndex() < owner.levels.size()-1) {
				// The next level in the list is the lower bound. With that neighbour at 1200,
				// progress must be at least 1204, and never less than 1004.
				int right = ((OptimizeView10FreqLevel) owner.levels.get(f.getIndex()+1)).getFrequency()+4;
				if (right <= 1004) right = 1004;
				if (progress < right) {
					// setProgress calls this listener again with the corrected value, which is
					// then checked from the start.
					seekBar.setProgress(right);
					return;
				}
			}
			if (f.getIndex() > 0) {
				// The previous level is the upper bound. With that neighbour at 1500, progress can
				// be at most 1496.
				int left = ((OptimizeView10FreqLevel) owner.levels.get(f.getIndex()-1)).getFrequency()-4;
				if (progress > left) {
					seekBar.setProgress(left);
					return;
				}
			}
			int sliderModulus = 4;
			if (progress % sliderModulus != 0) {
				// A remainder of 1 rounds down and 2 or 3 round up, so 1301 becomes 1300 and 1302
				// becomes 1304.
				if (progress % sliderModulus < 2)
					seekBar.setProgress(progress - progress % sliderModulus);
				else
					seekBar.setProgress(sliderModulus
							- progress % sliderModulus + progress);
			} else {
				// The label changes only once the value is an exact multiple of 4.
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
