/*
 * Moves the dialog's frequency seek bar down by 108, using the Dialog stored as the clicked view's
 * tag to find the bar.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqDown108Click implements View.OnClickListener
{
    final OptimizeView7 view;

    FreqDown108Click(OptimizeView7 optimizeView7)
    {
        view = optimizeView7;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.freq_seek);
        // The floor is 810, so from 850 the result 742 becomes 810.
        if (seekbar.getProgress() - 108 < 810)
            seekbar.setProgress(810);
        else
            seekbar.setProgress(seekbar.getProgress() - 108);
    }
}
