/*
 * Darkens the checklist's back button while it is pressed and removes the tint when the finger
 * lifts.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ChecklisteTouchFilterAltListener implements View.OnTouchListener {
	final Checkliste checkliste;

	ChecklisteTouchFilterAltListener(Checkliste base) {
		checkliste = base;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// On touch, apply a filter to the button.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Alpha 136 of 255 lays about half-opaque black over backButton, whichever view v
			// reports the touch.
			checkliste.backButton.setColorFilter(Color.argb(136, 0, 0,
					0));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			checkliste.backButton.clearColorFilter();
		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires.
		return false;
	}
}
