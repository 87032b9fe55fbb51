/*
 * Dismisses the parking menu on click. It fades out the shared scrollBlock, marks it GONE, then
 * starts the screen's backAnimation on menuLayout.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideParkingAnimationClickListener implements View.OnClickListener {
	final Parkplatzliste parkingScreen;
	
	HideParkingAnimationClickListener (Parkplatzliste parkingScreen) {
		this.parkingScreen = parkingScreen;
		
	}
	
	@Override
	public void onClick (View v) {
		// Anzeige des Menü-Block beenden
		NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);    							
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);    
		// GONE is set right after the fade starts, so the block stops taking layout space at once.
		NavigationActivity.scrollBlock.setVisibility(View.GONE);
		parkingScreen.menuLayout.startAnimation(parkingScreen.backAnimation);
	}
	
}
