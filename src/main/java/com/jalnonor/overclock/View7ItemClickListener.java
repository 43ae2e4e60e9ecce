/*
 * Forwards a tap on a list row to OptimizeView7.onItemSelected, passing only the row's position;
 * the parent, tapped view and row id are not used.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class View7ItemClickListener implements AdapterView.OnItemClickListener {

	final OptimizeView7 owner;
	
	View7ItemClickListener(OptimizeView7 owner){
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		owner.onItemSelected(position);
	}
	
}
