/*
 * Applies the I/O scheduler chosen in a single-choice dialog to every MMC device that Tweaks
 * lists. It then refreshes the screen and saves the choice.
 */
package com.jalnonor.overclock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

final class TweaksOptionClickListener implements DialogInterface.OnClickListener {
    final Tweaks owner;
    private final String[] options;

    TweaksOptionClickListener(Tweaks owner, String[] options){
        this.owner = owner;
        this.options = options;
    }

    public void onClick(DialogInterface dialog, int which) {
        ListView list=((AlertDialog)dialog).getListView();
        int checkedPosition=list.getCheckedItemPosition();
        // getCheckedItemPosition yields -1 when nothing is checked, and any position outside
        // options is rejected the same way.
        if (checkedPosition>=0 && checkedPosition<options.length){
        	for (int i=0; i<owner.mmcDevices.length; i++)
        		owner.device.setScheduler(owner.mmcDevices[i], options[checkedPosition]);
            // Refreshing and saving happen only after every device has been given the scheduler.
            owner.refreshItems();
            owner.saveIoScheduler();
        }else{
            owner.showMessage("invalid option is selected!" );
        }
    }
}
