/*
 * Lowers the internal voltage seek bar, in the dialog tagged on the clicked button, by 50. It
 * stops at 0, so progress 30 becomes 0 rather than -20.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddIntMinus50Listener implements android.view.View.OnClickListener
{
    final OptimizeView1 owner;

    VddIntMinus50Listener(OptimizeView1 ownerInstance)
    {
        owner = ownerInstance;
    }

    public final void onClick(View view)
    {
        SeekBar seekBar = (SeekBar) ((Dialog) view.getTag()).findViewById(R.id.vdd_int_seek);
        if ((seekBar.getProgress() - 50) < 0)
            seekBar.setProgress(0);
        else
            seekBar.setProgress(seekBar.getProgress() - 50);

    }

}
