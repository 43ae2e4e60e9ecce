/*
 * Click handler that lowers the dialog's freq_seek bar by 4 without going below 1004. The dialog
 * comes from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqDownFineListener implements View.OnClickListener {
    final OptimizeView11 owner;

    FreqDownFineListener(OptimizeView11 optimizeView11) {
        owner = optimizeView11;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = (Dialog)v.getTag();
        // Example: at 1006 the step would give 1002, which is under 1004, so the bar is set to
        // 1004. At 1200 the bar becomes 1196.
        if (((SeekBar)dialog.findViewById(R.id.freq_seek)).getProgress() - 4 < 1004) {
            ((SeekBar)dialog.findViewById(R.id.freq_seek)).setProgress(1004);
        } else {
            ((SeekBar)dialog.findViewById(R.id.freq_seek)).setProgress(((SeekBar)dialog.findViewById(R.id.freq_seek)).getProgress() - 4);
        }
    }
}
