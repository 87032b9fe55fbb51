/*
 * Press feedback for the back button on Schadenmeldung_Unfallort: a touch-down tints it black at
 * alpha 120 with SRC_ATOP, and lifting the finger or any other action except a move clears the
 * tint.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class UnfallortTouchListener implements View.OnTouchListener {
	final Schadenmeldung_Unfallort unfallort;

	UnfallortTouchListener(final Schadenmeldung_Unfallort punfallort) {
		unfallort = punfallort;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			unfallort.zurueckButton.setColorFilter(Color.argb(120, 0, 0, 0),	PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			unfallort.zurueckButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			unfallort.zurueckButton.clearColorFilter();
		}
		// Returning false leaves the tap to the click listener.
		return false;
	}
}
