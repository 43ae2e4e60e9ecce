/*
 * Seek bar listener that keeps a level's clock position between its neighbours in the owner's
 * levels list and shows the chosen CLOCK_VALUES entry in the dialog's clock_val text. The bar must
 * carry the Dialog as its plain tag and the FrequencyStep under a tag keyed by its own id.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class FreqProgressListener implements SeekBar.OnSeekBarChangeListener {
    final OptimizeGpuView10 owner;

    FreqProgressListener(OptimizeGpuView10 optimizeGpuView10) {
        owner = optimizeGpuView10;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int prog, boolean fromuser) {
        Dialog dialog = (Dialog)seekBar.getTag();
        TextView clockVal = (TextView)dialog.findViewById(R.id.clock_val);
        FrequencyStep step = (FrequencyStep)seekBar.getTag(seekBar.getId());
        // Each level other than the last may not go below the clock position of the entry after
        // it. After the clamp, setProgress calls this listener again with the legal value, and
        // that second pass updates the text, so the early return skips nothing.
        if (step.getIndex() < owner.levels.size() - 1) {
            int minIndex = OptimizeGpuView10.findClockIndex(((FrequencyStep) owner.levels.get(step.getIndex() + 1)).getRequested());
            if (prog < minIndex) {
                seekBar.setProgress(minIndex);
                return;
            }
        }
        // Each level other than the first may not go above the position of the entry before it.
        // Example: if the previous entry maps to index 7 and the user drags to 9, the bar is reset
        // to 7.
        if (step.getIndex() > 0) {
            int maxIndex = OptimizeGpuView10.findClockIndex(((FrequencyStep) owner.levels.get(step.getIndex() - 1)).getRequested());
            if (prog > maxIndex) {
                seekBar.setProgress(maxIndex);
                return;
            }
        }
        // prog is used directly as an array index, so the bar's range must stay inside
        // CLOCK_VALUES.
        clockVal.setText(OptimizeGpuView10.CLOCK_VALUES[prog] + " MHz");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
    }
}
