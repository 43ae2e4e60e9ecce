/*
 * Passes a list item click to OptimizeView5.onItemSelected. Only the position is forwarded; the
 * adapter view, the clicked view and the id are not passed on.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

/*package*/ final class ItemClick5 implements AdapterView.OnItemClickListener {
	final OptimizeView5 owner;
	
	/*package*/ ItemClick5(OptimizeView5 owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		owner.onItemSelected(position);
	}
	
}
