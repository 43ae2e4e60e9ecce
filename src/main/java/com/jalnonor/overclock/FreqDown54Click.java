/*
 * Lowers the frequency seek bar by 54, found through the Dialog that is the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqDown54Click implements View.OnClickListener
{
    final OptimizeView7 view;

    FreqDown54Click(OptimizeView7 optimizeView7)
    {
        view = optimizeView7;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.freq_seek);
        // The floor is 810, so from 840 the result 786 becomes 810.
        if (seekbar.getProgress() - 54 < 810)
            seekbar.setProgress(810);
        else
            seekbar.setProgress(seekbar.getProgress() - 54);
    }
}
