package com.obrenix.verkauf;

import android.view.View;

/**
 * Shows the parking list loading bar and popup, then starts the popup animation on the now visible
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
		parent.parkplatzliste.popupLayout.setVisibility(View.VISIBLE);
		// Reuses the animation held by the parent listener.
		parent.parkplatzliste.popupLayout.startAnimation(parent.animation);
	}// run
}// ShowResultAnimationRunnable
