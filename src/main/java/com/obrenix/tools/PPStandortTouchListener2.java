/*
 * Press feedback for the continue button on PPStandort: a touch-down darkens it with black at
 * alpha 136, and lifting the finger or any other action except a move clears the tint.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class PPStandortTouchListener2 implements View.OnTouchListener {
	final PPStandort standort;

	PPStandortTouchListener2(final PPStandort pstandort) {
		standort = pstandort;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			standort.btnWeiter.setColorFilter(Color.argb(136, 0, 0, 0));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			standort.btnWeiter.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			standort.btnWeiter.clearColorFilter();
		}
		// Returns false so the button's click listener still receives the tap.
		return false;
	}
}
