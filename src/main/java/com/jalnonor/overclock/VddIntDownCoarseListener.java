/*
 * Click handler that lowers the dialog's vdd_int_seek bar by 10 without going below 0. The dialog
 * is read from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddIntDownCoarseListener implements View.OnClickListener {
    final OptimizeView2 owner;

    VddIntDownCoarseListener(OptimizeView2 optimizeView2) {
        owner = optimizeView2;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = (Dialog)v.getTag();
        // Example: at 4 the step would give -6, so the bar is set to 0. At 100 the bar becomes 90.
        if (((SeekBar)dialog.findViewById(R.id.vdd_int_seek)).getProgress() - 10 < 0) {
            ((SeekBar)dialog.findViewById(R.id.vdd_int_seek)).setProgress(0);
        } else {
            ((SeekBar)dialog.findViewById(R.id.vdd_int_seek)).setProgress(((SeekBar)dialog.findViewById(R.id.vdd_int_seek)).getProgress() - 10);
        }
    }
}
