/*
 * Lowers the vdd_arm seek bar by 25, reaching it through the Dialog kept as the clicked view's
 * tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmDown25Click7 implements View.OnClickListener
{
    final OptimizeView7 view;

    VddArmDown25Click7(OptimizeView7 optimizeView7)
    {
        view = optimizeView7;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.vdd_arm_seek);
        // The floor is 0, so from 10 the result -15 becomes 0.
        if (seekbar.getProgress() - 25 < 0)
            seekbar.setProgress(0);
        else
            seekbar.setProgress(seekbar.getProgress() - 25);
    }
}
