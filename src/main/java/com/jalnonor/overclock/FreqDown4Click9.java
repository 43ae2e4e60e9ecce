/*
 * Lowers the frequency seek bar by 4, finding it in the Dialog kept as the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class FreqDown4Click9 implements View.OnClickListener
{
    final OptimizeView9 view;

    FreqDown4Click9(OptimizeView9 optimizeview9)
    {
        view = optimizeview9;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.freq_seek);
        // The floor is 1004, so from 1007 the result 1003 becomes 1004.
        if (seekbar.getProgress() - 4 < 1004)
            seekbar.setProgress(1004);
        else
            seekbar.setProgress(seekbar.getProgress() - 4);
    }
}
