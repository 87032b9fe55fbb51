/*
 * Runs when the popup's closing animation ends. It hides the panels, shading views and overlay of
 * the owning Ansprechpartnerliste, then sets its ready flag through ResetFlagRunnable.
 */
package com.obrenix.kontakt;

import android.view.View;
import android.view.animation.Animation;

class HideViewsAnimationListener implements Animation.AnimationListener {

	final Ansprechpartnerliste owner;

	HideViewsAnimationListener(Ansprechpartnerliste owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.popupPanel.setVisibility(View.GONE);
		owner.bothPopup.setVisibility(View.GONE);
		owner.phonePopup.setVisibility(View.GONE);
		// The shading views and the overlay become INVISIBLE and keep their layout space, while
		// the panels above become GONE and leave the layout.
		owner.phoneBlende.setVisibility(View.INVISIBLE);
		owner.emailBlende.setVisibility(View.INVISIBLE);
		owner.popupOverlay.setVisibility(View.INVISIBLE);
		// ready is set to true only by the runnable, which runs on the UI thread about 100 ms
		// after the views are hidden.
		owner.popupPanel.postDelayed(new ResetFlagRunnable(this), 100);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
