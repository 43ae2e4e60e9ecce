/*
 * Lowers the ARM voltage seek bar in the dialog by 50 steps, stopping at 0.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VoltageDown50Listener implements View.OnClickListener {
    final OptimizeView9 owner;

    VoltageDown50Listener(OptimizeView9 owner){this.owner=owner;}
    public void onClick(View v) {
        Dialog dialog=(Dialog)v.getTag();
        SeekBar vdd_seek=(SeekBar)dialog.findViewById(R.id.vdd_arm_seek);
        // A bar at 30 goes to 0 rather than to a negative value.
        if (vdd_seek.getProgress()-50<0) vdd_seek.setProgress(0);
        else vdd_seek.setProgress(vdd_seek.getProgress()-50);
    }
}
