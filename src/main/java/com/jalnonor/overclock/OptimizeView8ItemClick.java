/*
 * Passes the position of a tapped list row to OptimizeView8.onItemSelected; the parent, the row
 * view and the id are ignored.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class OptimizeView8ItemClick
    implements android.widget.AdapterView.OnItemClickListener
{

    final OptimizeView8 view;

    OptimizeView8ItemClick(OptimizeView8 optimizeview8)
    {
        view = optimizeview8;
    }

    public final void onItemClick(AdapterView parent, View v, int position, long id)
    {
        view.onItemSelected(position);
    }
}
