/*
 * Turns the confirmed row of the frequency dialog into a call to set the maximum CPU frequency on
 * the jalnonor screen.
 */
package com.jalnonor.overclock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

final class FreqConfirmClickListener implements DialogInterface.OnClickListener {
    final ChooseFreqClickListener owner;
    private final int[] freqValues;

    FreqConfirmClickListener(ChooseFreqClickListener owner, int[] freqValues){
        this.owner = owner;
        this.freqValues = freqValues;
    }

    public void onClick(DialogInterface dialog, int which) {
        ListView list=((AlertDialog)dialog).getListView();
        int checkedPosition=list.getCheckedItemPosition();
        // getCheckedItemPosition yields -1 when no row is checked. The bounds test also rejects a
        // position beyond the value array.
        if (checkedPosition>=0 && checkedPosition<freqValues.length){
            int freq=freqValues[checkedPosition];
            // owner.owner is the jalnonor activity that the choosing listener was built with.
            owner.owner.setMaxCpuFreq(freq);
        }else{
            owner.owner.showMessage("invalid option is selected!");
        }
    }
}
