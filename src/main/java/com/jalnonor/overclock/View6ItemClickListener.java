/*
 * Forwards a tap on a list row to OptimizeView6.onItemSelected, passing only the row's position;
 * the tapped view and row id are not used.
 */
package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

final class View6ItemClickListener implements AdapterView.OnItemClickListener{

	final OptimizeView6 owner;
	
	View6ItemClickListener(OptimizeView6 owner){
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View v, int pos, long id) {
		owner.onItemSelected(pos);
	}

	
}
