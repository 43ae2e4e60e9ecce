/*
 * List item listener that passes only the clicked position to the owner's handleItemClick. The row
 * view and item id are not used.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener2 implements AdapterView.OnItemClickListener {
    final OptimizeView2 owner;

    ItemClickListener2(OptimizeView2 optimizeView2) {
        owner = optimizeView2;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        owner.handleItemClick(position);
    }
}
