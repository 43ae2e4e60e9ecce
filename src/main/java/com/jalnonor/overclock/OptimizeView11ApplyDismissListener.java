/*
 * Has the owning OptimizeView11 apply changes from the dialog stored as the clicked view's tag,
 * then closes that dialog.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class OptimizeView11ApplyDismissListener implements View.OnClickListener {
	final OptimizeView11 owner;

	OptimizeView11ApplyDismissListener(OptimizeView11 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onClick(View v) {
		Dialog tempDialog = (Dialog) v.getTag();
		owner.applyChanges(tempDialog);
		// Dismissing comes after applyChanges, so the dialog is still open while it is handled.
		tempDialog.dismiss();
	}
	
}
