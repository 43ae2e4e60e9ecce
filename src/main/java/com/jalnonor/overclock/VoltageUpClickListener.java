/*
 * Raises the GPU voltage seek bar in the dialog by 2 steps per click.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

final class VoltageUpClickListener implements View.OnClickListener {
    final OptimizeGpuView10 owner;

    VoltageUpClickListener(OptimizeGpuView10 owner){this.owner=owner;}
    public void onClick(View v) {
        Dialog dialog=(Dialog)v.getTag();
        SeekBar mSeek=(SeekBar)dialog.findViewById(R.id.voltage_seek);
        // The button's tag must hold the Dialog. SeekBar clamps the value to its maximum, so
        // clicks at the top change nothing.
        mSeek.setProgress(mSeek.getProgress()+2);
    }
}
