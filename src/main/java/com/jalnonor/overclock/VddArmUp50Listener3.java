/*
 * Click handler that raises the dialog's vdd_arm_seek bar by 50 without going above 750. The
 * dialog comes from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmUp50Listener3 implements View.OnClickListener {
    final OptimizeView3 owner;

    VddArmUp50Listener3(OptimizeView3 optimizeView3) {
        owner = optimizeView3;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = (Dialog)v.getTag();
        // Example: at 720 the step would give 770, which is over 750, so the bar is set to 750. At
        // 500 the bar becomes 550.
        if (((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).getProgress() + 50 > 750) {
            ((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).setProgress(750);
        } else {
            ((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).setProgress(((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).getProgress() + 50);
        }
    }
}
