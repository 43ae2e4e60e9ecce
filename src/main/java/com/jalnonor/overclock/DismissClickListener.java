/*
 * Closes the GPU dialog without applying anything.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final OptimizeGpuView10 owner;

    DismissClickListener(OptimizeGpuView10 owner){this.owner=owner;}
    public void onClick(View v) {
        // The clicked button's tag must hold the Dialog; otherwise the cast fails.
        Dialog dialog=(Dialog)v.getTag();
        dialog.dismiss();
    }
}
