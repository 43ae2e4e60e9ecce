/*
 * Snaps the vdd_arm seek bar to multiples of 25, then shows the accepted value plus 750 as
 * millivolts.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class VddArmSnapSeekListener8 implements SeekBar.OnSeekBarChangeListener
{
    final OptimizeView8 view;

    VddArmSnapSeekListener8(OptimizeView8 optimizeview8)
    {
        view = optimizeview8;
    }

    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        TextView textview = (TextView)((Dialog)seekbar.getTag()).findViewById(R.id.vdd_arm_val);
        int remainder = progress % 25;
        // An off-step value is replaced and the method returns, and the new value comes back here
        // to set the label: 40 has remainder 15, so it becomes 50 and shows 800 mV.
        if (remainder != 0)
        {
            // Snap to the nearest multiple of 25
            if (remainder <= 12)
                seekbar.setProgress(progress - remainder);
            else
                seekbar.setProgress((progress - remainder) + 25);
            return;
        }
        if (progress < 0)
        {
            seekbar.setProgress(0);
            progress = 0;
        }
        textview.setText((progress + 750) + " mV");
    }

    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public final void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
