/*
 * Connects the tweaks menu's row taps to Tweaks, which decides each row's action from its position
 * alone.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class TweaksItemClickListener implements AdapterView.OnItemClickListener {
    final Tweaks owner;

    TweaksItemClickListener(Tweaks owner){this.owner=owner;}
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        owner.onMenuItemClick(position);
    }
}
