/*
 * Click handler that closes the dialog stored as the clicked view's tag without applying or saving
 * any change.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class View7DismissButton implements View.OnClickListener {
	
	final OptimizeView7 owner;

	View7DismissButton (OptimizeView7 owner) {
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	((Dialog) v.getTag()).dismiss();
    }
	
}
