/*
 * Raises the voltage seek bar, in the dialog held as the button's tag, by two steps.
 * SeekBar.setProgress clamps at max, so max minus one ends at max.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class GpuVoltagePlusTwoListener implements android.view.View.OnClickListener
{
    final OptimizeGpuView3 owner;

    GpuVoltagePlusTwoListener(OptimizeGpuView3 activity)
    {
        owner = activity;
    }

    public final void onClick(View view)
    {
        SeekBar seekBar = (SeekBar) ((Dialog) view.getTag()).findViewById(R.id.voltage_seek);
        seekBar.setProgress(seekBar.getProgress() + 2);

    }


}
