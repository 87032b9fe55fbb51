/*
 * Lightly shades the Empfehlung contactsButton while pressed and clears it when the press ends or
 * is cancelled, passing the touch on.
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
class EmpfehlungContactsPressFeedback implements OnTouchListener {
	
	final Empfehlung owner;
	
	EmpfehlungContactsPressFeedback(Empfehlung owner) {
		this.owner = owner;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			// Alpha 60 of 255 black with SRC_ATOP gives a light shade, about 24 percent, on the
			// drawn pixels only.
			owner.contactsButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			owner.contactsButton.clearColorFilter();
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
			
		} else {
			
			// Cancel and other actions besides down, up and move clear the shade, so an
			// interrupted press does not leave it.
			owner.contactsButton.clearColorFilter();
			
		}
		
		// False leaves the event unconsumed, so the contacts click handler still runs.
		return false;
	}
}
