/*
 * Tints phoneButton2 on the list screen dark while pressed and clears it on release, cancel or
 * other ending actions, without consuming the touch.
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
class AnsprechpartnerPhone2PressFeedback implements OnTouchListener {
	
	final Ansprechpartnerliste owner;
	
	AnsprechpartnerPhone2PressFeedback(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			// Black at alpha 136 with SRC_ATOP darkens the image's own pixels about 53 percent and
			// leaves transparent areas untouched.
			owner.phoneButton2.setColorFilter(Color.argb(136, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			owner.phoneButton2.clearColorFilter();
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
			
		} else {
			
			// Reached by ACTION_CANCEL and other actions, so a gesture taken over by a parent
			// still removes the tint.
			owner.phoneButton2.clearColorFilter();
			
		}
		
		// Returning false lets the click listener of phoneButton2 still run.
		return false;
	}
}
