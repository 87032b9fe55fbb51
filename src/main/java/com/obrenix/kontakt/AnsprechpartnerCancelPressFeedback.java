/*
 * Darkens cancelButton2 on the list screen while a finger rests on it, and restores it on release
 * or cancel, without consuming the touch.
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
class AnsprechpartnerCancelPressFeedback implements OnTouchListener {
	
	final Ansprechpartnerliste owner;
	
	AnsprechpartnerCancelPressFeedback(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			// Black at alpha 120 of 255 with SRC_ATOP shades only the button's drawn pixels, by
			// about 47 percent.
			owner.cancelButton2.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			owner.cancelButton2.clearColorFilter();
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
			
		} else {
			
			// Any other action, such as ACTION_CANCEL, clears the tint so the button cannot stay
			// dark.
			owner.cancelButton2.clearColorFilter();
			
		}
		
		// Returning false passes the gesture on, so the button's click listener still fires.
		return false;
	}
}
