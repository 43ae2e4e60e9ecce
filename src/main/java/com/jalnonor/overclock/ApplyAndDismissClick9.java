package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class ApplyAndDismissClick9 implements View.OnClickListener
{
    final OptimizeView9 view;

    ApplyAndDismissClick9(OptimizeView9 optimizeview9)
    {
        view = optimizeview9;
    }

    public final void onClick(View v)
    {
        Dialog dialog = (Dialog)v.getTag();
        // While isBusy() is true, nothing is applied and the dialog stays open.
        if (!view.isBusy())
        {
            view.apply(dialog);
            dialog.dismiss();
        }
    }
}
