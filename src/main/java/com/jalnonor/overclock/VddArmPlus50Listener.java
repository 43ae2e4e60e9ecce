/*
 * Raises the ARM voltage seek bar, in the dialog tagged on the clicked button, by 50. It caps at
 * 650, so progress 620 becomes 650 rather than 670.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmPlus50Listener implements android.view.View.OnClickListener
{
    final OptimizeView1 owner;

    VddArmPlus50Listener(OptimizeView1 ownerInstance)
    {
        owner = ownerInstance;
    }

    public final void onClick(View view)
    {
        SeekBar seekBar = (SeekBar) ((Dialog) view.getTag()).findViewById(R.id.vdd_arm_seek);
        if ((seekBar.getProgress() + 50) > 650)
            seekBar.setProgress(650);
        else
            seekBar.setProgress(seekBar.getProgress() + 50);

    }

}
