/*
 * Closes the dialog stored as the clicked view's tag without applying anything from it.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class OptimizeView10DismissListener implements View.OnClickListener {
	final OptimizeView10 owner;

	OptimizeView10DismissListener(OptimizeView10 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onClick(View v) {
		Dialog tempDialog = (Dialog) v.getTag();
		tempDialog.dismiss();
	}

}
