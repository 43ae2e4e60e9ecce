package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class ApplyAndDismissListener implements View.OnClickListener {
    final OptimizeGpuView10 owner;

    ApplyAndDismissListener(OptimizeGpuView10 owner){this.owner=owner;}
    /**
     * Applies the changes before dismissing. The button's tag must hold the Dialog.
     */
    public void onClick(View v) {
        Dialog dialog=(Dialog)v.getTag();
        owner.applyChanges(dialog);
        dialog.dismiss();
    }
}
