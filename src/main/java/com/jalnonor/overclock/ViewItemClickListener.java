/*
 * Routes a tap on a list row to the owning screen by passing the row's position to its
 * handleItemClick method.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class ViewItemClickListener implements AdapterView.OnItemClickListener
{
    final OptimizeView1 owner;

    ViewItemClickListener(OptimizeView1 view)
    {
        owner = view;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        owner.handleItemClick(position);
    }

}
