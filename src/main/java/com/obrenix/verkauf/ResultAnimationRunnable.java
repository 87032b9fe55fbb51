package com.obrenix.verkauf;

import android.view.animation.Animation;

/**
 * Starts the given animation on the comparison popup when posted after a delay.
 */
class ResultAnimationRunnable implements Runnable {
	final ParkplatzlisteCompareClickListener parent;
	final Animation animation;

	ResultAnimationRunnable(ParkplatzlisteCompareClickListener parent, Animation animation) {
		this.parent = parent;
		this.animation = animation;
	}// ResultAnimationRunnable constructor

	@Override
	/**
	 * Run the task
	 */
	public void run() {
		// The animation is passed in rather than taken from the parent.
		parent.parkplatzliste.comparePopup.startAnimation(animation);
	}// run
}// ResultAnimationRunnable
