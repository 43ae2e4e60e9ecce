/*
 * Click handler for a button tagged with its Dialog: unless the owning OptimizeView2 is busy, it
 * has the owner apply that dialog's changes and then dismisses it.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class ApplyIfReadyListener implements View.OnClickListener {
	final OptimizeView2 owner;

	ApplyIfReadyListener(OptimizeView2 optimizeView2) {
		owner = optimizeView2;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		// Changes are applied and the dialog closed only when the owner reports no error;
		// otherwise the dialog stays open.
		if (!owner.isBusy()) {
			owner.applyChanges(dialog);
			dialog.dismiss();
		}
	}
}
