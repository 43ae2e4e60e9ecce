/*
 * Keeps the minimum-frequency label in step with its seek bar. It also stops that bar from moving
 * past the maximum bar's progress.
 */
package com.jalnonor.overclock;

import android.widget.SeekBar;
import android.widget.TextView;

final class MinFreqProgressListener implements SeekBar.OnSeekBarChangeListener{
    final ScalingPopup popup;

    MinFreqProgressListener(ScalingPopup popup){
        this.popup = popup;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (popup.freqTable!=null){
            SeekBar max_seek=(SeekBar)popup.findViewById(R.id.max_freq_seek);
            int min_text_index=popup.freqTable.length-progress-1;
            // A progress above the maximum bar's is pulled back to it. That setProgress call fires
            // this listener again with the allowed value, and that second pass updates the label.
            // The maximum listener does no such check against this bar.
            if (progress>max_seek.getProgress()) {
                seekBar.setProgress(max_seek.getProgress());
            }else { 
            	TextView min_text_view=(TextView)popup.findViewById(R.id.min_freq_val);
            	min_text_view.setText(String.valueOf(popup.freqTable[min_text_index]/1000)+"MHz");
            }
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
