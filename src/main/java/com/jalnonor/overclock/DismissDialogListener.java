/*
 * Click handler that closes the Dialog the clicked view carries as its tag, so that tag must be
 * set first.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final OptimizeGpuView11 activity;

    DismissDialogListener(OptimizeGpuView11 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((Dialog) v.getTag()).dismiss();
    }
}
