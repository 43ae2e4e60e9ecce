package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class View6ApplyDismissButton implements View.OnClickListener {
	
	final OptimizeView6 owner;

	View6ApplyDismissButton (OptimizeView6 owner) {
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	Dialog d = (Dialog) v.getTag();
        // While the module is not in place, the dialog stays open. The level is applied and the
        // settings are saved before it closes.
        if (!owner.isBusy()) {
            owner.applyChanges(d);
            owner.saveSettings();
            d.dismiss();
        }
    }
	
}
