/*
 * Confirm handler that passes every level in the activity's list, in order, to applyClock, with
 * true only for the last one, then reloads the activity.
 */
package com.jalnonor.overclock;

import android.content.DialogInterface;

final class ApplyAllClickListener implements DialogInterface.OnClickListener {
    final OptimizeGpuView3 activity;

    ApplyAllClickListener(OptimizeGpuView3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        for(int i = 0; i < activity.levels.size(); i++)
        {
            activity.applyClock((GpuLevel)activity.levels.get(i), i == (activity.levels.size() - 1));
        }
        activity.reload();
    }
}
