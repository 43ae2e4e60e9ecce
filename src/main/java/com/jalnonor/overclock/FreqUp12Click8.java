/*
 * Raises the frequency seek bar by 12, reaching it through the Dialog stored as the clicked view's
 * tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqUp12Click8 implements View.OnClickListener
{
    final OptimizeView8 view;

    FreqUp12Click8(OptimizeView8 optimizeView8)
    {
        view = optimizeView8;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.freq_seek);
        // The ceiling is 2000, so from 1995 the result 2007 becomes 2000.
        if (seekbar.getProgress() + 12 > 2000)
            seekbar.setProgress(2000);
        else
            seekbar.setProgress(seekbar.getProgress() + 12);
    }
}
