/*
 * Forwards a tap on a list row to handleItemClick on the owning OptimizeView10, passing only the
 * row position.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class OptimizeView10ItemClickListener implements AdapterView.OnItemClickListener {
	final OptimizeView10 owner;

	OptimizeView10ItemClickListener(OptimizeView10 ownerInstance) {
		owner = ownerInstance;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
		// The parent, the row view and the row id are not used.
		owner.handleItemClick(position);
	} 
	
}
