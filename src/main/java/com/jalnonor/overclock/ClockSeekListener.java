package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Listens for changes to a clock seek bar.
 * Keeps the bar from going below the clock position of the following level
 * and above the clock position of the preceding level.
 */
final class ClockSeekListener implements SeekBar.OnSeekBarChangeListener {

	final OptimizeGpuView11 owner;

	ClockSeekListener(OptimizeGpuView11 gpuView) {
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
	 * Clamps the seek bar between the positions of the neighbouring levels.
	 * If it is okay to change the value, it changes the textview beside the
	 * seek bar.
	 * @param seekBar The seek bar that is being changed.
	 * @param value The value that the seek bar is being changed to.
	 * @param fromUser Ignored.
	 */
	@Override
	public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {

		// The bar's plain tag holds the dialog. The tag keyed by the bar's own id holds its
		// FreqStep.
		TextView clockText = (TextView) ((Dialog) seekBar.getTag())
				.findViewById(R.id.clock_val);
		FreqStep cl = (FreqStep) seekBar.getTag(seekBar.getId());

		// The following level's clock index is a floor. Clamping calls onProgressChanged again
		// with the limit, and that call updates the text. Returning here keeps the out-of-range
		// value from being shown.
		if (cl.getIndex() < owner.levels.size() - 1) {
			FreqStep following = (FreqStep) owner.levels.get(cl.getIndex() + 1);
			int limit = OptimizeGpuView11.findClockIndex(following.getFreq());
			if (value < limit) {
				seekBar.setProgress(limit);
				return;
			}
		}

		// The preceding level's clock index is a ceiling. The first level has no ceiling.
		if (cl.getIndex() > 0) {
			FreqStep preceding = (FreqStep) owner.levels.get(cl.getIndex() - 1);
			int limit = OptimizeGpuView11.findClockIndex(preceding.getFreq());
			if (value > limit) {
				seekBar.setProgress(limit);
				return;
			}
		}
		// Progress is an index into CLOCK_VALUES, not a frequency.
		clockText.setText(OptimizeGpuView11.CLOCK_VALUES[value] + " MHz");
	}

}
