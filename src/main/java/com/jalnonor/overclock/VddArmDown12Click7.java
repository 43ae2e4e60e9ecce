/*
 * Lowers the vdd_arm seek bar by 12, finding it in the Dialog stored as the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmDown12Click7 implements View.OnClickListener
{
    final OptimizeView7 view;

    VddArmDown12Click7(OptimizeView7 optimizeView7)
    {
        view = optimizeView7;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.vdd_arm_seek);
        // The floor is 0, so from 5 the result -7 becomes 0.
        if (seekbar.getProgress() - 12 < 0)
            seekbar.setProgress(0);
        else
            seekbar.setProgress(seekbar.getProgress() - 12);
    }
}
