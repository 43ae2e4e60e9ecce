/*
 * Runs when the reset question is confirmed, whichever button index arrives. The loop bound reads
 * the owner's levels list size on each pass, so three levels mean three resetClocks calls followed
 * by a single reload.
 */
package com.jalnonor.overclock;

import android.content.DialogInterface;

/**
 * Listens for a person to confirm the dialog.
 * Resets the clocks once per level, then reloads the view.
 */
final class ResetAllClickListener implements DialogInterface.OnClickListener {

	final OptimizeGpuView11 owner;

	ResetAllClickListener(OptimizeGpuView11 gpuView) {
		owner = gpuView;
	}

	/**
	 * Resets the clocks for every level and reloads.
	 * @param dialog
	 *            Not used.
	 * @param i
	 *            Not used.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int i) {
		// resetClocks takes no level, so it runs once for each level. With no levels, only reload
		// runs.
		for (int level=0; level<owner.levels.size(); level++) {
			owner.resetClocks();
		}
		owner.reload();
	}

}
