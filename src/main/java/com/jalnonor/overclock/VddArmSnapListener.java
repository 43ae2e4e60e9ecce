/*
 * Seek bar listener that snaps the bar onto fixed steps within each block of 100 and shows the
 * value plus 700, with an mV suffix, in vdd_arm_val. The Dialog is read from the bar's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class VddArmSnapListener implements SeekBar.OnSeekBarChangeListener {
    final OptimizeView11 owner;
    final int[] steps;

    VddArmSnapListener(OptimizeView11 optimizeView11) {
        owner = optimizeView11;
        steps = new int[]{0, 12, 25, 37, 50, 62, 75, 87, 100};
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Dialog dialog = (Dialog)seekBar.getTag();
        TextView vddArmVal = (TextView)dialog.findViewById(R.id.vdd_arm_val);
        // Snap the remainder within each 100 mV to the nearest allowed step
        int remainder = progress % 100;
        // The remainder moves to whichever of the two bracketing steps is nearer. A value at the
        // integer midpoint or above goes up. Example: 230 has remainder 30, and the midpoint
        // between 25 and 37 is 31, so the bar becomes 225. 233 becomes 237. A remainder of 99
        // moves up to 100, which is the next block's 0.
        for (int index = 0; index < steps.length; index++) {
            if (remainder == steps[index]) {
                break;
            }
            if (remainder < steps[index]) {
                if (remainder >= steps[index - 1] + (steps[index] - steps[index - 1]) / 2) {
                    // setProgress triggers this listener again, and only a value that lands
                    // exactly on a step reaches the text update below.
                    seekBar.setProgress(steps[index] - remainder + progress);
                } else {
                    seekBar.setProgress(steps[index - 1] - remainder + progress);
                }
                return;
            }
        }
        int shown = 0;
        if (progress < 0) {
            seekBar.setProgress(0);
        } else {
            shown = progress;
        }
        vddArmVal.setText((shown + 700) + " mV");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
