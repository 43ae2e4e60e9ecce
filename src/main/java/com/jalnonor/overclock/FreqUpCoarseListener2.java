/*
 * Click handler that raises the dialog's freq_seek bar by 12 without going above 2000. The dialog
 * comes from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqUpCoarseListener2 implements View.OnClickListener {
    final OptimizeView2 owner;

    FreqUpCoarseListener2(OptimizeView2 optimizeView2) {
        owner = optimizeView2;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = (Dialog)v.getTag();
        // Example: at 1995 the step would give 2007, which is over 2000, so the bar is set to
        // 2000. At 1500 the bar becomes 1512.
        if (((SeekBar)dialog.findViewById(R.id.freq_seek)).getProgress() + 12 > 2000) {
            ((SeekBar)dialog.findViewById(R.id.freq_seek)).setProgress(2000);
        } else {
            ((SeekBar)dialog.findViewById(R.id.freq_seek)).setProgress(((SeekBar)dialog.findViewById(R.id.freq_seek)).getProgress() + 12);
        }
    }
}
