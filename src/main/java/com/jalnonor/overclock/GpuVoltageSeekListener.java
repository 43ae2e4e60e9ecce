/*
 * Shows the voltage seek bar's progress as a millivolt label in the dialog stored as the seek
 * bar's tag. The label is 750 mV plus 25 mV per step, so progress 4 reads "850 mV". The start and
 * stop touch events need no handling.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class GpuVoltageSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener
{
    final OptimizeGpuView3 owner;

    GpuVoltageSeekListener(OptimizeGpuView3 activity)
    {
        owner = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        ((TextView) ((Dialog) seekBar.getTag()).findViewById(R.id.voltage_val)).setText((750 + (25 * progress)) + " mV");

    }

    public final void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    public final void onStopTrackingTouch(SeekBar seekBar)
    {

    }

}
