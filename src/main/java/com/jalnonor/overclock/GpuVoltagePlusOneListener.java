/*
 * Raises the voltage seek bar, in the dialog held as the clicked button's tag, by one step.
 * SeekBar.setProgress keeps the result within the bar's max.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class GpuVoltagePlusOneListener implements android.view.View.OnClickListener
{
    final OptimizeGpuView3 owner;

    GpuVoltagePlusOneListener(OptimizeGpuView3 activity)
    {
        owner = activity;
    }

    public final void onClick(View view)
    {
        SeekBar seekBar = (SeekBar) ((Dialog) view.getTag()).findViewById(R.id.voltage_seek);
        seekBar.setProgress(seekBar.getProgress() + 1);

    }


}
