/*
 * Keeps the ARM voltage bar on multiples of 25. The dialog label shows the progress plus 750 mV.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

final class VoltageSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OptimizeView9 owner;
    VoltageSeekListener(OptimizeView9 owner){this.owner=owner;}
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar's tag must hold its Dialog so the value label can be found.
        Dialog dialog=(Dialog)seekBar.getTag();
        TextView current_val_textview=(TextView)dialog.findViewById(R.id.vdd_arm_val);
        // snap the progress to the nearest 25 mV step
        int modulus=progress%25;
        // The remainder decides rounding. 37 has remainder 12 and drops to 25, while 38 has
        // remainder 13 and rises to 50. setProgress fires this listener again with the rounded
        // value, and that pass writes the label.
        if (modulus!=0) seekBar.setProgress(modulus>12?(progress+25-modulus):(progress-modulus));
        else {
            if (progress<0){
                progress=0;	
                seekBar.setProgress(progress);
            }
            // Progress 0 shows "750 mV" and 100 shows "850 mV".
            current_val_textview.setText(progress+750+" mV");
        }
	}
	public void onStartTrackingTouch(SeekBar seekBar) {}
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
