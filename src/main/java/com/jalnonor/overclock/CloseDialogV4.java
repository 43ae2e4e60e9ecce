/*
 * Closes the Dialog held in the clicked view's tag, so that tag must hold a Dialog or the cast
 * throws.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.view.View;

/*package*/ final class CloseDialogV4 implements View.OnClickListener {
	final OptimizeView4 owner;
	
	/*package*/ CloseDialogV4(OptimizeView4 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		((Dialog) v.getTag()).dismiss();
	}
}
