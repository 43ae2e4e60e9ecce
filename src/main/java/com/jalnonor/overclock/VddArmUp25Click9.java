/*
 * Raises the vdd_arm seek bar by 25, finding it in the Dialog stored as the clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VddArmUp25Click9 implements View.OnClickListener
{
    final OptimizeView9 view;

    VddArmUp25Click9(OptimizeView9 optimizeview9)
    {
        view = optimizeview9;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.vdd_arm_seek);
        // The ceiling is 850, so from 840 the result 865 becomes 850.
        if (seekbar.getProgress() + 25 > 850)
            seekbar.setProgress(850);
        else
            seekbar.setProgress(seekbar.getProgress() + 25);
    }
}
