/*
 * Pressed-state tint for the opponent info button. It uses white at alpha 60 with SRC_ATOP, so the
 * button lightens rather than darkens on down. Up or any non-move action clears it, and false lets
 * the click still fire.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SeiteEinsTouchFeedback implements View.OnTouchListener {
	
	final Schadenmeldung_Seite_Eins owner;
	
	SeiteEinsTouchFeedback(Schadenmeldung_Seite_Eins owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.opponentInfoButton.setColorFilter(
					Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.opponentInfoButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			owner.opponentInfoButton.clearColorFilter();
		}
		return false;
	}

}
