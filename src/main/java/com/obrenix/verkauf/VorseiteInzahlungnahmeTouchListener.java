/*
 * Watches touches on the page before Inzahlungnahme, but no action changes any state; returning
 * false leaves every touch unconsumed for the view's other listeners.
 */
package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class VorseiteInzahlungnahmeTouchListener implements View.OnTouchListener {
	final VorseiteInzahlungnahme vorseiteInzahlungnahme;

	VorseiteInzahlungnahmeTouchListener(VorseiteInzahlungnahme base) {
		vorseiteInzahlungnahme = base;
	}
	@Override public boolean onTouch(View v, MotionEvent event) {
		if (!NavigationActivity.navOpen) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			}
		}
		return false;
	}
}
