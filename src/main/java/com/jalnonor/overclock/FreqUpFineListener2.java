/*
 * Click handler that raises the dialog's freq_seek bar by 4 without going above 2000. The dialog
 * comes from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqUpFineListener2 implements View.OnClickListener {
    final OptimizeView2 owner;

    FreqUpFineListener2(OptimizeView2 optimizeView2) {
        owner = optimizeView2;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = (Dialog)v.getTag();
        // Example: at 1998 the step would give 2002, which is over 2000, so the bar is set to
        // 2000. At 1500 the bar becomes 1504.
        if (((SeekBar)dialog.findViewById(R.id.freq_seek)).getProgress() + 4 > 2000) {
            ((SeekBar)dialog.findViewById(R.id.freq_seek)).setProgress(2000);
        } else {
            ((SeekBar)dialog.findViewById(R.id.freq_seek)).setProgress(((SeekBar)dialog.findViewById(R.id.freq_seek)).getProgress() + 4);
        }
    }
}
