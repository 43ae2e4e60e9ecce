/*
 * Applies the popup's governor and frequency choices through the device's root access, then closes
 * the popup.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

final class ApplyClickListener implements View.OnClickListener {
    final ScalingPopup popup;

    ApplyClickListener(ScalingPopup popup) {
        this.popup = popup;
    }

    public void onClick(View v) {
        // If root is refused, only a message is shown and the popup stays open, so the user can
        // retry.
        if (!popup.device.requestRoot()) {
            popup.showMessage(popup.getResString(R.string.msg_failed_to_root));
        } else {
            Spinner spinner = (Spinner) popup.findViewById(R.id.governor);
            String newgovernor = (String) spinner.getSelectedItem();
            SeekBar max_seek = (SeekBar) popup.findViewById(R.id.max_freq_seek);
            // The seek bars run backwards over freqTable. Progress 0 picks the last entry. With a
            // table of 10 entries, progress 3 maps to index 10 - 3 - 1 = 6.
            int newmax_index = popup.freqTable.length - max_seek.getProgress() - 1;
            SeekBar min_seek = (SeekBar) popup.findViewById(R.id.min_freq_seek);
            int newmin_index = popup.freqTable.length - min_seek.getProgress() - 1;
            // The governor is set first, then the maximum, then the minimum, and finish() runs
            // only after all three calls.
            popup.device.setGovernor(newgovernor);
            popup.device.setMaxFrequency(popup.freqTable[newmax_index]);
            popup.device.setMinFrequency(popup.freqTable[newmin_index]);
            popup.finish();
        }
    }
}
