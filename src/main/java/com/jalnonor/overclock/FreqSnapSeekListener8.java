/*
 * Validates each change of a level's frequency seek bar. The bar's plain tag is its Dialog, and
 * its tag keyed by its own id is the FreqEntry8. Out-of-range or off-step values are replaced
 * through setProgress and the method returns, so the label is set by the call that the new value
 * triggers.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class FreqSnapSeekListener8 implements SeekBar.OnSeekBarChangeListener
{
    final OptimizeView8 view;

    FreqSnapSeekListener8(OptimizeView8 optimizeview8)
    {
        view = optimizeview8;
    }

    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        TextView textview = (TextView)((Dialog)seekbar.getTag()).findViewById(R.id.freq_val);
        FreqEntry8 freqentry8 = (FreqEntry8)seekbar.getTag(seekbar.getId());
        // A level below 1004 cannot be edited, so the bar is disabled.
        if (freqentry8.getFrequency() < 1004)
        {
            seekbar.setEnabled(false);
            return;
        }
        // Keep this level above the next lower level and below the next higher one
        if (freqentry8.getIndex() < view.levels.size() - 1 && progress < Math.max(1004, ((FreqEntry8)view.levels.get(freqentry8.getIndex() + 1)).getFrequency() + 4))
        {
            // With a lower neighbour at 1500 the floor is 1504; a neighbour under 1000 leaves the
            // floor at 1004.
            seekbar.setProgress(Math.max(1004, ((FreqEntry8)view.levels.get(freqentry8.getIndex() + 1)).getFrequency() + 4));
            return;
        }
        if (freqentry8.getIndex() > 0 && progress > ((FreqEntry8)view.levels.get(freqentry8.getIndex() - 1)).getFrequency() - 4)
        {
            // With a higher neighbour at 1600 the ceiling is 1596.
            seekbar.setProgress(((FreqEntry8)view.levels.get(freqentry8.getIndex() - 1)).getFrequency() - 4);
            return;
        }
        if (progress % 4 != 0)
        {
            // Snap to the nearest multiple of 4 MHz
            int remainder = progress % 4;
            // A remainder of 1 rounds down and 2 or 3 round up: 1005 becomes 1004, and 1006
            // becomes 1008.
            if (remainder <= 1)
            {
                seekbar.setProgress(progress - remainder);
                return;
            } else
            {
                seekbar.setProgress((progress - remainder) + 4);
                return;
            }
        } else
        {
            textview.setText(progress + " MHz");
            return;
        }
    }

    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public final void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
