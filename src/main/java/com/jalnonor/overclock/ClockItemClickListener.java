package com.jalnonor.overclock;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listens for a click on a specific item in the clock list.
 * Delegates the click response to OptimizeGpuView11.
 */
final class ClockItemClickListener implements AdapterView.OnItemClickListener {
	
	final OptimizeGpuView11 owner;
	
	ClockItemClickListener(OptimizeGpuView11 gpuView) {
		owner = gpuView;
	}
	
	/**
	 * Forwards the call to onItemClick(...) in OptimizeGpuView11.
	 * @param adapterView Not used.
	 * @param view Not used.
	 * @param position The position of the item in the list.
	 * @param id Not used.
	 */
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Only the list position is forwarded. The adapter view, row view and row id are dropped
		// before reaching the owner.
		owner.onItemClick(position);
	}
}
