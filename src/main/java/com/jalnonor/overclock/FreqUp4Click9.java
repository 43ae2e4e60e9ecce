/*
 * Raises the frequency seek bar by 4, found through the Dialog kept as the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqUp4Click9 implements View.OnClickListener
{
    final OptimizeView9 view;

    FreqUp4Click9(OptimizeView9 optimizeview9)
    {
        view = optimizeview9;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.freq_seek);
        // The ceiling is 2000, so from 1999 the result 2003 becomes 2000.
        if (seekbar.getProgress() + 4 > 2000)
            seekbar.setProgress(2000);
        else
            seekbar.setProgress(seekbar.getProgress() + 4);
    }
}
