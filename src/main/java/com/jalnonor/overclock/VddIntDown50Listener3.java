/*
 * Click handler that lowers the dialog's vdd_int_seek bar by 50 without going below 0. The dialog
 * is read from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddIntDown50Listener3 implements View.OnClickListener {
    final OptimizeView3 owner;

    VddIntDown50Listener3(OptimizeView3 optimizeView3) {
        owner = optimizeView3;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = (Dialog)v.getTag();
        // Example: at 30 the step would give -20, so the bar is set to 0. At 100 the bar becomes
        // 50.
        if (((SeekBar)dialog.findViewById(R.id.vdd_int_seek)).getProgress() - 50 < 0) {
            ((SeekBar)dialog.findViewById(R.id.vdd_int_seek)).setProgress(0);
        } else {
            ((SeekBar)dialog.findViewById(R.id.vdd_int_seek)).setProgress(((SeekBar)dialog.findViewById(R.id.vdd_int_seek)).getProgress() - 50);
        }
    }
}
