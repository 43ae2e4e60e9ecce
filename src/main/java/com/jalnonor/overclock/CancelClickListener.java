/*
 * Closes the scaling popup without applying anything the user changed.
 */
package com.jalnonor.overclock;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final ScalingPopup popup;

    CancelClickListener(ScalingPopup popup){
        this.popup = popup;
    }

    public void onClick(View v) {
        popup.finish();
    }
}
