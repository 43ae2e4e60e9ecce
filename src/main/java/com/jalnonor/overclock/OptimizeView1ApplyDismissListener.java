/*
 * Closes the dialog stored as the clicked view's tag, and applies its changes to the owning
 * OptimizeView1 first only when the owner is not busy.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class OptimizeView1ApplyDismissListener implements View.OnClickListener {
	final OptimizeView1 owner;

	OptimizeView1ApplyDismissListener(OptimizeView1 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onClick(View v) {
		Dialog tempDialog = (Dialog) v.getTag();
		if (!owner.isBusy()) {
			owner.applyChanges(tempDialog);
			tempDialog.dismiss();
		} else {
			// While the owner is busy, the dialog still closes but nothing is applied.
			tempDialog.dismiss();
		}
	}

}
