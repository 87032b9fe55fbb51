package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

/**
 * While the drawer is closed, a touch down builds the navigation for the current screen. It
 * returns false so the event is not consumed.
 */
class ParkplatzlisteTouchSelectListener implements View.OnTouchListener {
	final Parkplatzliste parkplatzliste;

	ParkplatzlisteTouchSelectListener(Parkplatzliste base) {
		parkplatzliste = base;
	}
	@Override public boolean onTouch(View v, MotionEvent event) {
		// While the navigation is closed, a touch down builds the navigation
		// for the current screen
		if (!NavigationActivity.navOpen) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				parkplatzliste.buildNavigation(parkplatzliste.activity,
						parkplatzliste.appData.getNavigationData());
			}
		}
		return false;
	}
}
