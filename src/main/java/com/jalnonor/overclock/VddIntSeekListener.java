/*
 * Keeps the internal voltage seek bar on multiples of 25 and shows the value as millivolts above
 * 750 in the dialog stored as the seek bar's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class VddIntSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener
{
    final OptimizeView1 owner;

    VddIntSeekListener(OptimizeView1 ownerInstance)
    {
        owner = ownerInstance;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        int min = 750;

        int simplified_progress = 0;

        TextView value = (TextView) ((Dialog) seekBar.getTag()).findViewById(R.id.vdd_int_val);


        // snap the progress to the nearest multiple of 25
        if ((progress % 25) != 0)
        {
            if ((progress % 25) <= 12)
                simplified_progress = progress - (progress % 25);
            else
                simplified_progress = 25 - (progress % 25) + progress;

            // The label is not written here. setProgress calls this listener again with the
            // rounded value, and that call takes the else branch and sets the label.
            seekBar.setProgress(simplified_progress);
        }

        else
        {
            simplified_progress = progress;

            if (simplified_progress < 0)
            {
                seekBar.setProgress(0);
                simplified_progress = 0;
            }
            // Progress 100 reads "850 mV".
            value.setText((simplified_progress + min) + " mV");
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    public final void onStopTrackingTouch(SeekBar seekBar)
    {

    }

}
