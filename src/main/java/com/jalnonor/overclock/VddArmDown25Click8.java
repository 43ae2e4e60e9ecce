/*
 * Lowers the vdd_arm seek bar by 25, found in the Dialog that is the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmDown25Click8 implements View.OnClickListener
{
    final OptimizeView8 view;

    VddArmDown25Click8(OptimizeView8 optimizeView8)
    {
        view = optimizeView8;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.vdd_arm_seek);
        // The floor is 0, so from 20 the result -5 becomes 0.
        if (seekbar.getProgress() - 25 < 0)
            seekbar.setProgress(0);
        else
            seekbar.setProgress(seekbar.getProgress() - 25);
    }
}
