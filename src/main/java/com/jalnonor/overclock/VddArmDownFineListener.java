/*
 * Click handler that lowers the dialog's vdd_arm_seek bar by 12 without going below 0. The dialog
 * is read from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmDownFineListener implements View.OnClickListener {
    final OptimizeView11 owner;

    VddArmDownFineListener(OptimizeView11 optimizeView11) {
        owner = optimizeView11;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = (Dialog)v.getTag();
        // Example: at 10 the step would give -2, so the bar is set to 0. At 100 the bar becomes
        // 88.
        if (((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).getProgress() - 12 < 0) {
            ((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).setProgress(0);
        } else {
            ((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).setProgress(((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).getProgress() - 12);
        }
    }
}
