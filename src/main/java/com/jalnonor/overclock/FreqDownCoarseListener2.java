/*
 * Click handler that lowers the dialog's freq_seek bar by 12 without going below 1000. The dialog
 * comes from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqDownCoarseListener2 implements View.OnClickListener {
    final OptimizeView2 owner;

    FreqDownCoarseListener2(OptimizeView2 optimizeView2) {
        owner = optimizeView2;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = (Dialog)v.getTag();
        // Example: at 1005 the step would give 993, which is under 1000, so the bar is set to
        // 1000. At 1100 the bar becomes 1088.
        if (((SeekBar)dialog.findViewById(R.id.freq_seek)).getProgress() - 12 < 1000) {
            ((SeekBar)dialog.findViewById(R.id.freq_seek)).setProgress(1000);
        } else {
            ((SeekBar)dialog.findViewById(R.id.freq_seek)).setProgress(((SeekBar)dialog.findViewById(R.id.freq_seek)).getProgress() - 12);
        }
    }
}
