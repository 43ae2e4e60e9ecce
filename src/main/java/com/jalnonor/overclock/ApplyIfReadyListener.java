package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class DismissIfReadyListener implements View.OnClickListener {
	final OptimizeView2 owner;

	DismissIfReadyListener(OptimizeView2 optimizeView2) {
		owner = optimizeView2;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = (Dialog) v.getTag();
		((Dialog) dialog).findViewById(R.id.root).getTag();
		// Changes are applied and the dialog closed only when the owner reports no error;
		// otherwise the dialog stays open.
		if (!owner.isBusy()) {
			owner.applyChanges(dialog);
			((Dialog) dialog).dismiss();
		}
	}
}
