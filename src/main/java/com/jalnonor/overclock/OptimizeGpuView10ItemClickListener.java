/*
 * Forwards a tap on a list row to the owning OptimizeGpuView10 using only the row position, so the
 * owner decides what the row means.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class OptimizeGpuView10ItemClickListener implements AdapterView.OnItemClickListener {
	final OptimizeGpuView10 owner;

	OptimizeGpuView10ItemClickListener(OptimizeGpuView10 ownerInstance) {
		owner = ownerInstance;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The parent, the row view and the row id are not passed on.
		owner.onItemClick(position);
	}

}
