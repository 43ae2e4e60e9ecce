/*
 * Passes a list item click to OptimizeView4.onItemClick. Only the position is forwarded; the
 * parent, the clicked view and the id are not passed on.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

/*package*/ final class ItemClick4 implements AdapterView.OnItemClickListener {
	final OptimizeView4 owner;
	
	/*package*/ ItemClick4(OptimizeView4 owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.onItemClick(position);
	}
	
	
}
