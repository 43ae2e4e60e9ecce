/*
 * Forwards a tap on a list row to the activity's handleItemClick with the row's position; the view
 * and row id are not passed.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class GpuListItemClickListener implements AdapterView.OnItemClickListener {
    final OptimizeGpuView3 activity;

    GpuListItemClickListener(OptimizeGpuView3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.handleItemClick(position);
    }
}
