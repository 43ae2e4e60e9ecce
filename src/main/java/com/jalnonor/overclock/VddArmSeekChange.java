/*
 * Snaps the vdd_arm seek bar of an OptimizeView3 dialog to multiples of 25 and shows the value 750
 * mV above the bar's progress. The Dialog holding the label is read from the bar's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

/*package*/ final class VddArmSeekChange implements SeekBar.OnSeekBarChangeListener {
	final OptimizeView3 owner;
	
	/*package*/ VddArmSeekChange(OptimizeView3 owner) {
		this.owner = owner;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		Dialog dialog = (Dialog) seekBar.getTag();
		TextView vdd_arm_val = (TextView) dialog.findViewById(R.id.vdd_arm_val);
		// snap to a 25 mV step
		int mod = progress % 25;
		if(mod != 0) {
			// Remainders up to 12 round down and 13 or more round up, so 37 becomes 25 and 38
			// becomes 50. The corrected value comes back through this listener before the label
			// changes.
			seekBar.setProgress(mod <= 12 ? progress - mod : progress - mod + 25);
			return;
		} else {
			if(progress < 0) {
				progress = 0;
				seekBar.setProgress(progress);
			}
			// Example: progress 100 is shown as 850 mV.
			vdd_arm_val.setText((progress + 750) + " mV");
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {}
}
