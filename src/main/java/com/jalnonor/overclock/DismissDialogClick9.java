/*
 * Closes the Dialog held in the clicked view's tag; nothing entered in the dialog is read or
 * applied here.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClick9 implements View.OnClickListener
{
    final OptimizeView9 view;

    DismissDialogClick9(OptimizeView9 optimizeview9)
    {
        view = optimizeview9;
    }

    public final void onClick(View v)
    {
        ((Dialog)v.getTag()).dismiss();
    }
}
