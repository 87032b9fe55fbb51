/*
 * Press feedback for the reload button on Schritt_1: a touch-down tints it black at alpha 120 over
 * its own pixels, and lifting the finger or any other action except a move clears the tint.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class Schritt1TouchListener2 implements View.OnTouchListener {
	final Schritt_1 schritt;

	Schritt1TouchListener2(final Schritt_1 pschritt) {
		schritt = pschritt;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			schritt.reloadButton.setColorFilter(Color.argb(120, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			schritt.reloadButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			schritt.reloadButton.clearColorFilter();
		}
		// Returns false so the button's click handling still runs.
		return false;
	}
}
