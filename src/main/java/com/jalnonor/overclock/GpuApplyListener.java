/*
 * Handles the apply button in the GPU dialog. The button carries the dialog as its tag. The owner
 * applies the dialog's settings only after root is granted; otherwise it shows the root warning,
 * and the dialog is closed either way.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class GpuApplyListener implements android.view.View.OnClickListener
{
    final OptimizeGpuView3 owner;

    GpuApplyListener(OptimizeGpuView3 activity)
    {
        owner = activity;
    }

    public final void onClick(View view)
    {

        Dialog dialog = ((Dialog) view.getTag());

        // check for root
        if (!owner.rootShell.requestRoot())
        {
            owner.showRootWarning();
            dialog.dismiss();
        }
        else
        {
            owner.applyChanges(dialog);
            dialog.dismiss();
        }
    }

}
