/*
 * Forwards a tap on a list row to handleItemClick on the owning OptimizeView11, passing only the
 * row position.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class OptimizeView11ItemClickListener implements AdapterView.OnItemClickListener {
	final OptimizeView11 owner;

	OptimizeView11ItemClickListener(OptimizeView11 ownerInstance) {
		owner = ownerInstance;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The parent, the row view and the row id are not used.
		owner.handleItemClick(position);
	}

}
