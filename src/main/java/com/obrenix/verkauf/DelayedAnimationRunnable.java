/*
 * Starts a stored animation on the compare popup layout; the compare click listener posts it 1500
 * ms late so the second grow-to-view step follows the first.
 */
package com.obrenix.verkauf;

import android.view.animation.Animation;

class DelayedAnimationRunnable implements Runnable {
	final CompareButtonClickListener parent;
	final Animation animation;

	DelayedAnimationRunnable(CompareButtonClickListener parent, Animation animation) {
		this.parent = parent;
		this.animation = animation;
	}// DelayedAnimationRunnable constructor

	@Override
	/**
	 * Run the task
	 */
	public void run() {
		parent.fahrzeugliste.comparePopupLayout.startAnimation(animation);
	}// run
}// DelayedAnimationRunnable
