/*
 * Shades star4 on the rating screen while it is pressed and restores it when the press ends or is
 * cancelled, passing the touch on.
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
class BewertungPressFeedback implements OnTouchListener {
	
	final Bewertung owner;
	
	BewertungPressFeedback(Bewertung owner) {
		this.owner = owner;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			// Alpha 60 of 255 black with SRC_ATOP gives a light shade of about 24 percent on the
			// star's drawn pixels only.
			owner.star4.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			owner.star4.clearColorFilter();
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
			
		} else {
			
			// Cancel and other ending actions clear the shade as well, so the star cannot stay
			// dimmed.
			owner.star4.clearColorFilter();
			
		}
		
		// Returning false leaves the event to star4's click handling.
		return false;
	}
}
