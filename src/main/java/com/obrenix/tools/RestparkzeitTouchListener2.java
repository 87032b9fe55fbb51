/*
 * Press feedback for the delete button on Restparkzeit: a touch-down tints it black at alpha 120
 * with SRC_ATOP, and lifting the finger, a cancel or any other action except a move clears the
 * tint.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class RestparkzeitTouchListener2 implements View.OnTouchListener {
	final Restparkzeit restparkzeit;

	RestparkzeitTouchListener2(final Restparkzeit prestparkzeit) {
		restparkzeit = prestparkzeit;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			restparkzeit.deleteButton.setColorFilter(Color.argb(120, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			restparkzeit.deleteButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			restparkzeit.deleteButton.clearColorFilter();
		}
		// Returning false passes the event on to the button's click handling.
		return false;
	}
}
