/*
 * Connects an AdapterView's row taps to the jalnonor screen held in owner. What each row does is
 * decided there.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class JalnonorItemClickListener implements AdapterView.OnItemClickListener {
    final jalnonor owner;

    JalnonorItemClickListener(jalnonor owner){this.owner=owner;}
    /**
     * Passes only the row position to jalnonor.onListItemClick.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        owner.onListItemClick(position);
    }
}
