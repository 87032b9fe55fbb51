/*
 * Press feedback for the general info button on Schadenmeldung_Seite_Eins. Unlike the other
 * buttons, it lightens on touch-down with white at alpha 60 and clears on lift or on any other
 * action except a move.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SeiteEinsTouchListener implements View.OnTouchListener {
	final Schadenmeldung_Seite_Eins eins;

	SeiteEinsTouchListener(final Schadenmeldung_Seite_Eins peins) {
		eins = peins;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			eins.generalInfoButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			eins.generalInfoButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			eins.generalInfoButton.clearColorFilter();
		}
		// Returning false lets the click listener still receive the tap.
		return false;
	}
}
