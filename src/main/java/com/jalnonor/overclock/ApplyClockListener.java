/*
 * Dialog button handler that passes each entry of the owner's levels list to applyClock in list
 * order, then calls reload once all entries are done.
 */
package com.jalnonor.overclock;

import android.content.DialogInterface;

final class ApplyClockListener implements DialogInterface.OnClickListener {
    final OptimizeGpuView10 owner;

    ApplyClockListener(final OptimizeGpuView10 optimizeGpuView10) {
        owner = optimizeGpuView10;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        for (int cnt = 0; cnt < owner.levels.size(); cnt++) {
            // The flag is true only for the final entry, so applyClock can tell which call ends
            // the batch.
            owner.applyClock((FrequencyStep) owner.levels.get(cnt), cnt == (owner.levels.size() - 1));
        }
        owner.reload();
    }
}
