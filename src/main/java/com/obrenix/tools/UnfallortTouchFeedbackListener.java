/*
 * Press feedback for the reload button on Schadenmeldung_Unfallort: a touch-down tints it black at
 * alpha 120 with SRC_ATOP, and lifting the finger or any other action except a move clears the
 * tint.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class UnfallortTouchFeedbackListener implements View.OnTouchListener {
	final Schadenmeldung_Unfallort unfallort;

	UnfallortTouchFeedbackListener(final Schadenmeldung_Unfallort punfallort) {
		unfallort = punfallort;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			unfallort.reloadButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			unfallort.reloadButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			unfallort.reloadButton.clearColorFilter();
		}
		// Returning false keeps the event available for click handling.
		return false;
	}
}
