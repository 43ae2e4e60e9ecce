/*
 * List item listener that passes only the clicked position to the owner's onItemClick. The row
 * view and id are ignored.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener3 implements AdapterView.OnItemClickListener {
	final OptimizeView3 owner;

	ItemClickListener3(OptimizeView3 optimizeView3) {
		owner = optimizeView3;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		owner.onItemClick(position);
	}
}
