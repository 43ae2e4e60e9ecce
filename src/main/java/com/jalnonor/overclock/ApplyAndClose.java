/*
 * Applies the settings in the OptimizeView3 dialog and closes it. The Dialog is read from the
 * clicked view's tag.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

/*package*/ final class ApplyAndClose implements View.OnClickListener {
	final OptimizeView3 owner;
	
	/*package*/ ApplyAndClose(OptimizeView3 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		// While the owner reports busy, the click does nothing and the dialog stays open.
		if(!owner.isBusy()) {
			owner.applySettings(dialog);
			dialog.dismiss();
		}
	}
}
