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
        int newProgress = progress;
        Dialog dialog = (Dialog)seekBar.getTag();
        TextView vddIntVal = (TextView)dialog.findViewById(R.id.vdd_int_val);
        // Snaps to a multiple of 25: remainders up to 12 round down and 13 or more round up. So
        // 112 becomes 100 and 113 becomes 125.
        int i = newProgress % 25;
        int i2;
        if (i != 0) {
            if (i <= 12) {
                i2 = newProgress - i;
            } else {
                i2 = (25 - i) + newProgress;
            }
            seekBar.setProgress(i2);
        } else {
            if (newProgress < 0) {
                newProgress = 0;
                seekBar.setProgress(0);
            }
            // Only aligned values reach the label, which shows 750 plus progress.
            vddIntVal.setText(new StringBuilder(String.valueOf(750 + newProgress)).append(" mV").toString());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
