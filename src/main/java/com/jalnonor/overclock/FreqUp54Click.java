/*
 * Raises the frequency seek bar by 54, finding it in the Dialog stored as the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqUp54Click implements View.OnClickListener
{
    final OptimizeView7 view;

    FreqUp54Click(OptimizeView7 optimizeView7)
    {
        view = optimizeView7;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.freq_seek);
        // The ceiling is 2214, so from 2180 the result 2234 becomes 2214.
        if (seekbar.getProgress() + 54 > 2214)
            seekbar.setProgress(2214);
        else
            seekbar.setProgress(seekbar.getProgress() + 54);
    }
}
