package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class View7ApplyDismissButton implements View.OnClickListener {
	
	final OptimizeView7 owner;

	View7ApplyDismissButton (OptimizeView7 owner) {
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	Dialog d = (Dialog) v.getTag();
        // While the owner reports an error, the dialog stays open. Settings are saved before it
        // closes.
        if (!owner.hasError()) {
            owner.saveSettings();
            d.dismiss();
        }
    }
	
}
