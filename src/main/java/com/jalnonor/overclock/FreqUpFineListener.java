/*
 * Click handler that raises the dialog's freq_seek bar by 4 without going above 2300. The dialog
 * comes from the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqUpFineListener implements View.OnClickListener {
    final OptimizeView11 owner;

    FreqUpFineListener(OptimizeView11 optimizeView11) {
        owner = optimizeView11;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = (Dialog)v.getTag();
        // Example: at 2298 the step would give 2302, which is over 2300, so the bar is set to
        // 2300. At 2000 the bar becomes 2004.
        if (((SeekBar)dialog.findViewById(R.id.freq_seek)).getProgress() + 4 > 2300) {
            ((SeekBar)dialog.findViewById(R.id.freq_seek)).setProgress(2300);
        } else {
            ((SeekBar)dialog.findViewById(R.id.freq_seek)).setProgress(((SeekBar)dialog.findViewById(R.id.freq_seek)).getProgress() + 4);
        }
    }
}
