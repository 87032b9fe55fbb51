/*
 * Pressed-state tint for the back button on the personal data page. Down applies black at alpha 60
 * with SRC_ATOP, and up or any non-move action clears it. Returning false lets the click listener
 * still fire.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PersAngabenTouchFeedback implements View.OnTouchListener {
	
	final Schadenmeldung_Pers_Angaben_S_Drei owner;
	
	PersAngabenTouchFeedback(Schadenmeldung_Pers_Angaben_S_Drei owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.backButton.setColorFilter(Color.argb(60, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.backButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			owner.backButton.clearColorFilter();
		}
		return false;

	}

}
