/*
 * Press feedback for the done button on Schadenmeldung_Seite_Drei, using the same scheme as the
 * photos button: black at alpha 60 on touch-down, cleared on lift or on any other action except a
 * move.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SeiteDreiSecondaryTouchListener implements View.OnTouchListener {
	final Schadenmeldung_Seite_Drei drei;

	SeiteDreiSecondaryTouchListener(final Schadenmeldung_Seite_Drei pdrei) {
		drei = pdrei;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			drei.doneButton.setColorFilter(Color.argb(60, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			drei.doneButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			drei.doneButton.clearColorFilter();
		}
		// Returning false keeps the click listener working.
		return false;
	}
}
