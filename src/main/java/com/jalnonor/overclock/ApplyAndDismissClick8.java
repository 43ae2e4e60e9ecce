package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class ApplyAndDismissClick8 implements View.OnClickListener
{
    final OptimizeView8 view;

    ApplyAndDismissClick8(OptimizeView8 optimizeView8)
    {
        view = optimizeView8;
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
