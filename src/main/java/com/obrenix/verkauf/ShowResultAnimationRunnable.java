package com.obrenix.verkauf;

import android.view.View;

/**
 * Shows the comparison loading bar and footer, then starts the footer animation on the now visible
 * view.
 */
class ShowResultAnimationRunnable implements Runnable {
	final ParkplatzlisteCompareClickListener parent;

	ShowResultAnimationRunnable(ParkplatzlisteCompareClickListener parent) {
		this.parent = parent;
	}// ShowResultAnimationRunnable constructor

	@Override
	/**
	 * Run the task
	 */
	public void run() {
		parent.parkplatzliste.loadingBar.setVisibility(View.VISIBLE);
		parent.parkplatzliste.compareFooter.setVisibility(View.VISIBLE);
		// Reuses the animation held by the parent listener.
		parent.parkplatzliste.compareFooter.startAnimation(parent.animation);
	}// run
}// ShowResultAnimationRunnable
