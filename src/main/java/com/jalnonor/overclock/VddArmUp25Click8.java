/*
 * Raises the vdd_arm seek bar by 25, found through the Dialog that is the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmUp25Click8 implements View.OnClickListener
{
    final OptimizeView8 view;

    VddArmUp25Click8(OptimizeView8 optimizeView8)
    {
        view = optimizeView8;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.vdd_arm_seek);
        // The ceiling is 750, so from 740 the result 765 becomes 750.
        if (seekbar.getProgress() + 25 > 750)
            seekbar.setProgress(750);
        else
            seekbar.setProgress(seekbar.getProgress() + 25);
    }
}
