/*
 * Click handler that raises the dialog's vdd_arm_seek bar by 1 without going above 650. The dialog
 * comes from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmUpFineListener implements View.OnClickListener {
    final OptimizeView2 owner;

    VddArmUpFineListener(OptimizeView2 optimizeView2) {
        owner = optimizeView2;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = (Dialog)v.getTag();
        // Only a bar already at 650 or higher hits the clamp. Example: 649 becomes 650, and 650
        // stays at 650.
        if (((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).getProgress() + 1 > 650) {
            ((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).setProgress(650);
        } else {
            ((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).setProgress(((SeekBar)dialog.findViewById(R.id.vdd_arm_seek)).getProgress() + 1);
        }
    }
}
