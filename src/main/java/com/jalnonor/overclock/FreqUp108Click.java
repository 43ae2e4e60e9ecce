/*
 * Raises the frequency seek bar by 108, finding it in the Dialog kept as the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqUp108Click implements View.OnClickListener
{
    final OptimizeView7 view;

    FreqUp108Click(OptimizeView7 optimizeView7)
    {
        view = optimizeView7;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.freq_seek);
        // The ceiling is 2214, so from 2150 the result 2258 becomes 2214.
        if (seekbar.getProgress() + 108 > 2214)
            seekbar.setProgress(2214);
        else
            seekbar.setProgress(seekbar.getProgress() + 108);
    }
}
