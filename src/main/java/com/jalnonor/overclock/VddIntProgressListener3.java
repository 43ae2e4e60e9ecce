/*
 * Seek bar listener that snaps the bar to multiples of 25 and shows the value plus 750, with an mV
 * suffix, in the dialog's vdd_int_val text. The Dialog is read from the bar's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class VddIntProgressListener3 implements SeekBar.OnSeekBarChangeListener {
    final OptimizeView3 owner;

    VddIntProgressListener3(OptimizeView3 optimizeView3) {
        owner = optimizeView3;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Dialog dialog = (Dialog)seekBar.getTag();
        TextView vddIntVal = (TextView)dialog.findViewById(R.id.vdd_int_val);
        int mod = progress % 25;
        int snapped;
        // A remainder of 1 to 12 rounds down and 13 to 24 rounds up. Examples: 137 becomes 125 and
        // 138 becomes 150. setProgress runs this listener again, and the text is updated only on
        // that aligned pass.
        if (mod != 0) {
            if (mod <= 12) {
                snapped = progress - mod;
            } else {
                snapped = (25 - mod) + progress;
            }
            seekBar.setProgress(snapped);
        } else {
            if (progress < 0) {
                progress = 0;
                seekBar.setProgress(0);
            }
            vddIntVal.setText((750 + progress) + " mV");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
