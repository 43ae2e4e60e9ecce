/*
 * Passes the position of a tapped list row to OptimizeView9.onMenuItemClick; the parent, the row
 * view and the id are ignored.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class OptimizeView9ItemClick
    implements android.widget.AdapterView.OnItemClickListener
{

    final OptimizeView9 view;

    OptimizeView9ItemClick(OptimizeView9 optimizeview9)
    {
        view = optimizeview9;
    }

    public final void onItemClick(AdapterView parent, View v, int position, long id)
    {
        view.onMenuItemClick(position);
    }
}
