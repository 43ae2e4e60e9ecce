/*
 * Click handler that closes the dialog stored as the clicked view's tag without applying or saving
 * any change.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class View5DismissButton implements View.OnClickListener {
	
	final OptimizeView5 owner;

	View5DismissButton (OptimizeView5 owner) {
		this.owner = owner;
	}

    @Override
    public final void onClick(View v) {
    	((Dialog) v.getTag()).dismiss();
    }
	
}
