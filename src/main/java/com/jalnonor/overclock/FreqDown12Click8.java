/*
 * Lowers the dialog's frequency seek bar by 12, finding the bar through the Dialog stored as the
 * clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqDown12Click8 implements View.OnClickListener
{
    final OptimizeView8 view;

    FreqDown12Click8(OptimizeView8 optimizeView8)
    {
        view = optimizeView8;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.freq_seek);
        // The floor is 1004, so from 1010 the result 998 becomes 1004.
        if (seekbar.getProgress() - 12 < 1004)
            seekbar.setProgress(1004);
        else
            seekbar.setProgress(seekbar.getProgress() - 12);
    }
}
