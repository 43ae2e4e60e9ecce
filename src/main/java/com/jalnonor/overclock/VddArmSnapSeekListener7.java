/*
 * Snaps the vdd_arm seek bar to the listed steps inside each block of 100, then shows the accepted
 * value plus 700 as millivolts.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class VddArmSnapSeekListener7 implements SeekBar.OnSeekBarChangeListener
{
    /**
     * Allowed offsets inside each block of 100, in ascending order, so the loop can stop at the
     * first step that is not below the remainder.
     */
    final int steps[] = {
        0, 12, 25, 37, 50, 62, 75, 87, 100
    };
    final OptimizeView7 view;

    VddArmSnapSeekListener7(OptimizeView7 optimizeView7)
    {
        view = optimizeView7;
    }

    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        TextView textview = (TextView)((Dialog)seekbar.getTag()).findViewById(R.id.vdd_arm_val);
        int remainder = progress % 100;
        // Snap to the nearest step within each block of 100
        for (int k = 0; k < steps.length; k++)
            if (remainder == steps[k])
            {
                break;
            } else
            if (remainder < steps[k])
            {
                // Picks the closer of the two surrounding steps, with ties going up: 130 has
                // remainder 30, which is under 25 + 12 / 2 = 31, so it becomes 125.
                if (remainder >= steps[k - 1] + (steps[k] - steps[k - 1]) / 2)
                    seekbar.setProgress((progress - remainder) + steps[k]);
                else
                    seekbar.setProgress((progress - remainder) + steps[k - 1]);
                return;
            }

        if (progress < 0)
        {
            seekbar.setProgress(0);
            progress = 0;
        }
        textview.setText((progress + 700) + " mV");
    }

    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public final void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
