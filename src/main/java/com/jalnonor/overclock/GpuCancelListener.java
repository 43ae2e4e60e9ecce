/*
 * Closes the dialog that the clicked button carries as its tag, without calling the owner or
 * applying any change.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class GpuCancelListener implements android.view.View.OnClickListener
{
    final OptimizeGpuView3 owner;

    GpuCancelListener(OptimizeGpuView3 activity)
    {
        owner = activity;
    }

    public final void onClick(View view)
    {
        ((Dialog) view.getTag()).dismiss();
    }


}
