/*
 * Closes the Dialog that the clicked view carries as its tag, without reading or applying anything
 * shown in it.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClick8 implements View.OnClickListener
{
    final OptimizeView8 view;

    DismissDialogClick8(OptimizeView8 optimizeView8)
    {
        view = optimizeView8;
    }

    public final void onClick(View v)
    {
        ((Dialog)v.getTag()).dismiss();
    }
}
