/*
 * Keeps the maximum-frequency label in step with its seek bar by showing the freqTable entry the
 * current progress points at.
 */
package com.jalnonor.overclock;

import android.widget.SeekBar;
import android.widget.TextView;

final class MaxFreqProgressListener implements SeekBar.OnSeekBarChangeListener{
    final ScalingPopup popup;

    MaxFreqProgressListener(ScalingPopup popup){
        this.popup = popup;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Until freqTable is set, moving the bar changes no text.
        if (popup.freqTable!=null){
            // The bar is reversed: with 8 entries, progress 0 shows index 7. Integer division by
            // 1000 turns 1200000 into "1200MHz".
            int max_text_index=popup.freqTable.length-progress-1;
            TextView max_text_view=(TextView)popup.findViewById(R.id.max_freq_val);
            max_text_view.setText(String.valueOf(popup.freqTable[max_text_index]/1000)+"MHz");
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
