/*
 * Darkens the checklist's save button while it is pressed and removes the tint when the finger
 * lifts.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ChecklisteTouchFilterListener implements View.OnTouchListener {
	final Checkliste checkliste;

	ChecklisteTouchFilterListener(Checkliste base) {
		checkliste = base;
	}
	@Override public boolean onTouch(View v, MotionEvent event) {
		// On touch, apply a filter to the button.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Alpha 136 of 255 gives about half-opaque black, applied to saveButton itself rather
			// than to v.
			checkliste.saveButton.setColorFilter(Color.argb(136, 0, 0,
					0));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			checkliste.saveButton.clearColorFilter();
		}
		// Returning false lets the save click listener still receive the click.
		return false;
	}
}
