/*
 * Seek bar listener for a level's frequency dialog. It holds the value between the neighbouring
 * FreqNode frequencies with a 4 MHz gap, snaps it to a multiple of 4 and then shows it in
 * freq_val. The bar carries the Dialog as its plain tag and the FreqNode under a tag keyed by its
 * id.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class FreqProgressListener2 implements SeekBar.OnSeekBarChangeListener {
    final OptimizeView2 owner;

    FreqProgressListener2(OptimizeView2 optimizeView2) {
        owner = optimizeView2;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Dialog dialog = (Dialog)seekBar.getTag();
        TextView freqVal = (TextView)dialog.findViewById(R.id.freq_val);

        FreqNode freqNode = (FreqNode)seekBar.getTag(seekBar.getId());
        // A level whose stored frequency is under 1000 gets its bar disabled, and no text is shown
        // for it.
        if (freqNode.getFreq() < 1000) {
            seekBar.setEnabled(false);
            return;
        }
        int limit;
        // The lower bound is the next entry's frequency plus 4, but at least 1000. Example: if the
        // next entry is 1200, any progress under 1204 is reset to 1204. The recursive call that
        // setProgress triggers then shows the value.
        if (freqNode.getIndex() < owner.levels.size() - 1) {
            limit = ((FreqNode) owner.levels.get(freqNode.getIndex() + 1)).getFreq() + 4;
            if (limit <= 1000)
                limit = 1000;
            if (progress < limit) {
                seekBar.setProgress(limit);
                return;
            }
        }
        if (freqNode.getIndex() > 0) {
            // The upper bound is the previous entry's frequency minus 4. Example: if the previous
            // entry is 1600, the most this bar allows is 1596.
            limit = ((FreqNode) owner.levels.get(freqNode.getIndex() - 1)).getFreq() - 4;
            if (progress > limit) {
                seekBar.setProgress(limit);
                return;
            }
        }
        // A remainder of 1 rounds down and a remainder of 2 or 3 rounds up. Examples: 1201 becomes
        // 1200, 1202 becomes 1204 and 1203 becomes 1204. The new value passes through this
        // listener again before it is shown.
        int remainder = progress % 4;
        int snapped;
        if (remainder != 0) {
        	if (remainder <= 1) {
                snapped = progress - remainder;
            } else {
                snapped = (4 - remainder) + progress;
            }
            
            seekBar.setProgress(snapped);
            return;
        }
        freqVal.setText(progress + " MHz");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
