package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class GpuApplyListener implements android.view.View.OnClickListener
{
    final OptimizeGpuView3 owner;

    GpuApplyListener(OptimizeGpuView3 dialog)
    {
        owner = dialog;
    }

    public final void onClick(View view)
    {

        // The button's tag holds the dialog it belongs to.
        Dialog dialog = ((Dialog) view.getTag());

        dialog.findViewById(R.id.root).getTag();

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
