/*
 * Lowers the voltage seek bar, in the dialog carried as the clicked button's tag, by one step.
 * SeekBar.setProgress clamps the result, so a bar at 0 stays at 0.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class GpuVoltageMinusOneListener implements android.view.View.OnClickListener
{
    final OptimizeGpuView3 owner;

    GpuVoltageMinusOneListener(OptimizeGpuView3 activity)
    {
        owner = activity;
    }

    public final void onClick(View view)
    {
        SeekBar seekBar = (SeekBar) ((Dialog) view.getTag()).findViewById(R.id.voltage_seek);
        seekBar.setProgress(seekBar.getProgress() - 1);

    }


}
