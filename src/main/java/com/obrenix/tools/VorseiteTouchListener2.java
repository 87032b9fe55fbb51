/*
 * Press feedback for the new-report button on Vorseite_Schadenmeldung: a touch-down tints it black
 * at alpha 60 with SRC_ATOP, and lifting the finger or any other action except a move clears the
 * tint.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class VorseiteTouchListener2 implements View.OnTouchListener {
	final Vorseite_Schadenmeldung vorseite;

	VorseiteTouchListener2(final Vorseite_Schadenmeldung paramVorseite) {
		vorseite = paramVorseite;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			vorseite.neuButton.setColorFilter(Color.argb(60, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			vorseite.neuButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			vorseite.neuButton.clearColorFilter();
		}
		// Returning false keeps the button's click handling active.
		return false;
	}
}
