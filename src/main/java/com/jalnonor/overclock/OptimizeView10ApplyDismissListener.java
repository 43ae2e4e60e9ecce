/*
 * Takes the dialog stored as the clicked view's tag, has the owning OptimizeView10 apply its
 * changes from it, then closes it.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class OptimizeView10ApplyDismissListener implements View.OnClickListener {
	final OptimizeView10 owner;

	OptimizeView10ApplyDismissListener(OptimizeView10 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onClick(View v) {
		Dialog tempDialog = (Dialog) v.getTag();
		owner.applyChanges(tempDialog);
		// Dismissing comes last, so the dialog is still open while applyChanges runs.
		tempDialog.dismiss();
	}

}
