/*
 * Gives the flashlight button a pressed look, but only while flashState and torchPending are both
 * 0. In that state it darkens the image on touch down and clears the tint on up or on any action
 * other than a move. In every other state each touch clears the tint.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class FlashlightTouchFeedback implements View.OnTouchListener {

	final Taschenlampe owner;

	FlashlightTouchFeedback(Taschenlampe taschenlampe) {
		this.owner = taschenlampe;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (owner.flashState == 0 && owner.torchPending == 0) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Black at alpha 60 of 255; SRC_ATOP darkens only the image's opaque pixels.
				owner.lightButton.setColorFilter(Color.argb(60, 0, 0, 0),
						PorterDuff.Mode.SRC_ATOP);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				owner.lightButton.clearColorFilter();
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			} else {
				owner.lightButton.clearColorFilter();
			}
		} else {
			owner.lightButton.clearColorFilter();
		}
		// Returning false leaves the touch unconsumed, so the button's click listener still fires.
		return false;

	}

}
