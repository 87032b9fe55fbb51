/*
 * Gives phoneButton on the list screen a dark pressed state while touched, and removes it on
 * release or cancel, while the touch still reaches other handlers.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Touch listener to give visual press feedback on basis of touch events.
 * 
 */
class AnsprechpartnerPhonePressFeedback implements OnTouchListener {
	
	final Ansprechpartnerliste owner;
	
	AnsprechpartnerPhonePressFeedback(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			// Alpha 136 of 255 black over SRC_ATOP shades only drawn pixels of the button, roughly
			// 53 percent.
			owner.phoneButton.setColorFilter(Color.argb(136, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			owner.phoneButton.clearColorFilter();
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
			
		} else {
			
			// Any action besides down, up and move, such as ACTION_CANCEL, clears the tint so the
			// button returns to normal.
			owner.phoneButton.clearColorFilter();
			
		}
		
		// False means the touch is not consumed and the button's click still happens.
		return false;
	}
}
