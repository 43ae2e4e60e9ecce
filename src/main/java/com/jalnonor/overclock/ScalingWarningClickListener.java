/*
 * Handles the confirm button of the warning that frequency scaling is unavailable. It may record
 * the user's choice, and it always opens the popup afterward.
 */
package com.jalnonor.overclock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

final class ScalingWarningClickListener implements DialogInterface.OnClickListener {
    final jalnonor owner;
    private final CheckBox checkBox;

    ScalingWarningClickListener(jalnonor owner, CheckBox checkBox){
        this.owner = owner;
        this.checkBox = checkBox;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (checkBox.isChecked()){
            SharedPreferences prefs=owner.getSharedPreferences("notifications", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefs_editor=prefs.edit();
            // Only a ticked box stores false under "scaling_unavailable" in the private
            // "notifications" file; otherwise the stored value is left as it was.
            prefs_editor.putBoolean("scaling_unavailable", false);
            prefs_editor.commit();
        }
        // Runs whether or not the box was ticked.
        owner.popup();
    }
}
