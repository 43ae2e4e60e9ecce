/*
 * Click handler that raises the dialog's vdd_arm_seek bar by 10 without going above 650. The
 * dialog comes from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmUpCoarseListener implements View.OnClickListener {
    final OptimizeView2 owner;

    VddArmUpCoarseListener(OptimizeView2 optimizeView2) {
        owner = optimizeView2;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = (Dialog)v.getTag();
        // Example: at 645 the step would give 655, which is over 650, so the bar is set to 650. At
        // 300 the bar becomes 310.
        if (((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).getProgress() + 10 > 650) {
            ((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).setProgress(650);
        } else {
            ((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).setProgress(((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).getProgress() + 10);
        }
    }
}
