/*
 * Handles the confirm button of the warning about changing the maximum CPU frequency. If the user
 * ticked the check box, it records that choice.
 */
package com.jalnonor.overclock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

final class NoChangeWarningClickListener implements DialogInterface.OnClickListener {
    final jalnonor owner;
    private final CheckBox checkBox;

    NoChangeWarningClickListener(jalnonor owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With the box unticked nothing is written, so the stored flag keeps its earlier value.
        if (checkBox.isChecked()) {
            SharedPreferences prefs=owner.getSharedPreferences("notifications", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefs_editor=prefs.edit();
            // Storing false under "no_change_cpu_max" in the private "notifications" file records
            // the choice; commit writes it before returning.
            prefs_editor.putBoolean("no_change_cpu_max", false);
            prefs_editor.commit();
        }
    }
}
