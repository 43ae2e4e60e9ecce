/*
 * Keeps a GPU level's clock slider between its neighbours and shows the chosen clock. The bar's
 * plain tag holds its dialog and the tag under its own id holds its GpuLevel; level i stays at or
 * above level i+1's clock index and at or below level i-1's.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class ClockSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final OptimizeGpuView3 activity;

    ClockSeekBarListener(OptimizeGpuView3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Dialog dialog = (Dialog)seekBar.getTag();
        TextView textView = (TextView)dialog.findViewById(R.id.clock_val);
        GpuLevel gl = (GpuLevel)seekBar.getTag(seekBar.getId());
        // For example, if the next level sits at index 3, progress 2 snaps to 3; setProgress
        // raises this callback again, and that call updates the label.
        if(gl.getLevel() < (activity.levels.size() - 1))
        {
            GpuLevel following = (GpuLevel)activity.levels.get(gl.getLevel() + 1);
            int minProgress = OptimizeGpuView3.indexOfClock(following.getFreqMhz());
            if(progress < minProgress)
            {
                seekBar.setProgress(minProgress);
                return;
            }
        }
        if(gl.getLevel() > 0)
        {
            GpuLevel preceding = (GpuLevel)activity.levels.get(gl.getLevel() - 1);
            int maxProgress = OptimizeGpuView3.indexOfClock(preceding.getFreqMhz());
            if(progress > maxProgress)
            {
                seekBar.setProgress(maxProgress);
                return;
            }
        }
        textView.setText(OptimizeGpuView3.clockValues[progress] + " MHz");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) { }
}
