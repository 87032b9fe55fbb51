/*
 * Watches touches on the vehicle list but changes nothing; returning false passes every touch on
 * to the view.
 */
package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class FahrzeuglisteTouchListener implements View.OnTouchListener {
	final Fahrzeugliste fahrzeugliste;

	FahrzeuglisteTouchListener(Fahrzeugliste base) {
		fahrzeugliste = base;
	}
	@Override public boolean onTouch(View v, MotionEvent event) {
		if (!NavigationActivity.navOpen) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			}
		}
		return false;
	}
}
