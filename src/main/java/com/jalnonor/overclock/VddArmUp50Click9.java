/*
 * Raises the vdd_arm seek bar by 50, found in the Dialog that is the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmUp50Click9 implements View.OnClickListener
{
    final OptimizeView9 view;

    VddArmUp50Click9(OptimizeView9 optimizeview9)
    {
        view = optimizeview9;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.vdd_arm_seek);
        // The ceiling is 850, so from 820 the result 870 becomes 850.
        if (seekbar.getProgress() + 50 > 850)
            seekbar.setProgress(850);
        else
            seekbar.setProgress(seekbar.getProgress() + 50);
    }
}
