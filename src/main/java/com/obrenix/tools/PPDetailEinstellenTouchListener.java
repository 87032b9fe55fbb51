/*
 * Gives the back button on PPDetailEinstellen press feedback: touching down darkens it, while
 * lifting the finger or any other action except a move removes the tint.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PPDetailEinstellenTouchListener implements View.OnTouchListener {
	final PPDetailEinstellen einstellen;

	PPDetailEinstellenTouchListener(final PPDetailEinstellen peinstellen) {
		einstellen = peinstellen;
	}

	/*
	 * Button Appearance
	 */
	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Black at alpha 120 of 255 with SRC_ATOP shades only the button's own visible pixels.
			einstellen.btnZurueck.setColorFilter(Color.argb(120, 0, 0, 0),
                    PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			einstellen.btnZurueck.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			einstellen.btnZurueck.clearColorFilter();
		}
		// Returning false leaves the event unconsumed, so the view's normal click handling still
		// runs.
		return false;
	}
}
