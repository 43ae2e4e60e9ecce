/*
 * Checks each change of a frequency seek bar for an OptimizeView9 level. It reads the Dialog from
 * the bar's plain tag and the FreqEntry9 from the tag stored under the bar's own id. A value
 * outside the neighbour limits, or off a multiple of 4, is corrected with setProgress. The label
 * changes only when a value needs no correction.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Uses the same limits as the screen-8 listener. The FreqEntry9's index is its position in
 * view.levels.
 */
final class FreqSnapSeekListener9 implements SeekBar.OnSeekBarChangeListener
{
    final OptimizeView9 view;

    FreqSnapSeekListener9(OptimizeView9 optimizeview9)
    {
        view = optimizeview9;
    }

    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        TextView textview = (TextView)((Dialog)seekbar.getTag()).findViewById(R.id.freq_val);
        FreqEntry9 freqentry9 = (FreqEntry9)seekbar.getTag(seekbar.getId());
        // A level below 1004 disables the bar and skips every later step.
        if (freqentry9.getFrequency() < 1004)
        {
            seekbar.setEnabled(false);
            return;
        }
        // Keep this level above the next lower level and below the next higher one
        if (freqentry9.getIndex() < view.levels.size() - 1 && progress < Math.max(1004, ((FreqEntry9)view.levels.get(freqentry9.getIndex() + 1)).getFrequency() + 4))
        {
            // The floor is the next entry's frequency plus 4, never under 1004; the last entry has
            // no such floor.
            seekbar.setProgress(Math.max(1004, ((FreqEntry9)view.levels.get(freqentry9.getIndex() + 1)).getFrequency() + 4));
            return;
        }
        if (freqentry9.getIndex() > 0 && progress > ((FreqEntry9)view.levels.get(freqentry9.getIndex() - 1)).getFrequency() - 4)
        {
            // The ceiling is the previous entry's frequency minus 4; entry 0 has no ceiling.
            seekbar.setProgress(((FreqEntry9)view.levels.get(freqentry9.getIndex() - 1)).getFrequency() - 4);
            return;
        }
        if (progress % 4 != 0)
        {
            // Snap to the nearest multiple of 4 MHz
            int remainder = progress % 4;
            // 1009 has remainder 1 and drops to 1008, while 1010 has remainder 2 and rises to
            // 1012.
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
