/*
 * Steps the voltage seek bar down by one, taking the bar from the Dialog stored as the clicked
 * view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VoltageDownClick implements View.OnClickListener
{
    final OptimizeGpuView10 view;

    VoltageDownClick(OptimizeGpuView10 optimizegpuview10)
    {
        view = optimizegpuview10;
    }

    public final void onClick(View v)
    {
        SeekBar seekbar = (SeekBar)((Dialog)v.getTag()).findViewById(R.id.voltage_seek);
        // The SeekBar itself clamps the result to its own range.
        seekbar.setProgress(seekbar.getProgress() - 1);
    }
}
