/*
 * Keeps a level's frequency seek bar at a legal value. The bar's plain tag is its Dialog, and its
 * tag keyed by its own id is the FreqEntry7 being edited. A bad value is replaced by setProgress,
 * whose change returns here; a valid one is written to freq_val.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class FreqSnapSeekListener7 implements SeekBar.OnSeekBarChangeListener
{
    final OptimizeView7 view;

    FreqSnapSeekListener7(OptimizeView7 optimizeView7)
    {
        view = optimizeView7;
    }

    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        TextView textview = (TextView)((Dialog)seekbar.getTag()).findViewById(R.id.freq_val);
        FreqEntry7 freqentry7 = (FreqEntry7)seekbar.getTag(seekbar.getId());
        // A level below 810 locks the bar and leaves the label unchanged.
        if (freqentry7.getFrequency() < 810)
            seekbar.setEnabled(false);
        else
        // Keep this level above the next lower level and below the next higher one
        if (freqentry7.getIndex() < view.levels.size() - 1 && progress < Math.max(810, ((FreqEntry7)view.levels.get(freqentry7.getIndex() + 1)).getFrequency() + 54))
            seekbar.setProgress(Math.max(810, ((FreqEntry7)view.levels.get(freqentry7.getIndex() + 1)).getFrequency() + 54));
        else
        if (freqentry7.getIndex() > 0 && progress > ((FreqEntry7)view.levels.get(freqentry7.getIndex() - 1)).getFrequency() - 54)
            seekbar.setProgress(((FreqEntry7)view.levels.get(freqentry7.getIndex() - 1)).getFrequency() - 54);
        else
        if (progress % 54 != 0)
        {
            // Snap to the nearest multiple of 54 MHz
            int remainder = progress % 54;
            // Rounds half up: 1100 has remainder 20 and goes to 1080, while 1110 has remainder 30
            // and goes to 1134.
            if (remainder < 27)
                seekbar.setProgress(progress - remainder);
            else
                seekbar.setProgress((progress - remainder) + 54);
        } else
        {
            // Only a value inside both neighbour limits and on a multiple of 54 reaches the label.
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
