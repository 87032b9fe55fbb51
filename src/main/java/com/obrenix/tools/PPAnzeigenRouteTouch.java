/*
 * Pressed-state tint for btnRoute. Down applies black at alpha 60, and up or any non-move action
 * clears it. false keeps the touch unconsumed so the route click still fires.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class PPAnzeigenRouteTouch implements View.OnTouchListener {

	final PPAnzeigen owner;

	PPAnzeigenRouteTouch(PPAnzeigen ppAnzeigen) {
		this.owner = ppAnzeigen;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.btnRoute.setColorFilter(Color.argb(60, 0, 0, 0));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.btnRoute.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			owner.btnRoute.clearColorFilter();
		}
		return false;

	}

}
