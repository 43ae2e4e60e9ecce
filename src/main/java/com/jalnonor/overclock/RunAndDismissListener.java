/*
 * Click handler that reads the dialog from the view's tag, has the activity apply changes from
 * that dialog, then dismisses it.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class RunAndDismissListener implements View.OnClickListener {
    final OptimizeGpuView11 activity;

    RunAndDismissListener(OptimizeGpuView11 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = (Dialog) view.getTag();
        activity.applyChanges(dialog);
        dialog.dismiss();
    }
}
