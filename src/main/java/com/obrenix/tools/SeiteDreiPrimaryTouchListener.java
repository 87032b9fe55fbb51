/*
 * Press feedback for the photos button on Schadenmeldung_Seite_Drei: a touch-down tints it with
 * black at alpha 60, a lighter shade than the 120 used on the other back and reload buttons.
 * Lifting the finger or any other action except a move clears the tint.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SeiteDreiPrimaryTouchListener implements View.OnTouchListener {
	final Schadenmeldung_Seite_Drei drei;

	SeiteDreiPrimaryTouchListener(final Schadenmeldung_Seite_Drei pdrei) {
		drei = pdrei;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			drei.photosButton.setColorFilter(Color.argb(60, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			drei.photosButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			drei.photosButton.clearColorFilter();
		}
		// Returning false leaves the tap to the click listener.
		return false;
	}
}
