/*
 * Raises the vdd_arm seek bar of the OptimizeView5 dialog in the clicked view's tag by 25, never
 * going above 850.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/*package*/ final class IncreaseVddArm25V5 implements View.OnClickListener {
	final OptimizeView5 owner;
	
	/*package*/ IncreaseVddArm25V5(OptimizeView5 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		SeekBar seek = (SeekBar) dialog.findViewById(R.id.vdd_arm_seek);
		// Example: progress 840 plus 25 gives 865, which is above 850, so the bar is set to 850.
		if(seek.getProgress() + 25 > 850) seek.setProgress(850);
		else seek.setProgress(seek.getProgress() + 25);
	}

}
