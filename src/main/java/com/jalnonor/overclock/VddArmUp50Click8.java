/*
 * Raises the vdd_arm seek bar by 50, reaching it through the Dialog kept as the clicked view's
 * tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmUp50Click8 implements View.OnClickListener
{
    final OptimizeView8 view;

    VddArmUp50Click8(OptimizeView8 optimizeView8)
    {
        view = optimizeView8;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.vdd_arm_seek);
        // The ceiling is 750, so from 720 the result 770 becomes 750.
        if (seekbar.getProgress() + 50 > 750)
            seekbar.setProgress(750);
        else
            seekbar.setProgress(seekbar.getProgress() + 50);
    }
}
