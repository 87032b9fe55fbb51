/*
 * When run, sets ready to true on the Ansprechpartnerliste reached through its
 * HideViewsAnimationListener.
 */
package com.obrenix.kontakt;

class ResetFlagRunnable implements Runnable {

	final HideViewsAnimationListener owner;

	ResetFlagRunnable(HideViewsAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.ready = true;
	}
}
