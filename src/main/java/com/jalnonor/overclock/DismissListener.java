/*
 * Click handler that dismisses the Dialog stored as the clicked view's tag, so the button must be
 * tagged with its dialog beforehand.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

final class DismissListener implements View.OnClickListener {

	final OptimizeView2 owner;

	DismissListener(OptimizeView2 optimizeView2) {
		owner = optimizeView2;
	}

	@Override
	public final void onClick(View v) {
		((Dialog) v.getTag()).dismiss();
	}
}
