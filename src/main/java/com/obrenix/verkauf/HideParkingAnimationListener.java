/*
 * Sets the parking screen's menuLayout to GONE when the watched animation ends, so the menu stays
 * on screen until then; start and repeat are ignored.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.view.animation.Animation;

class HideParkingAnimationListener implements Animation.AnimationListener {
	final Parkplatzliste parkingScreen;
	
	HideParkingAnimationListener (Parkplatzliste parkingScreen) {
		this.parkingScreen = parkingScreen;
	}
	
	@Override
	public void onAnimationEnd (Animation animation) {
		parkingScreen.menuLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
