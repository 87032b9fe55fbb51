/*
 * Darkens the Empfehlung smsButton during a press and restores it on release or cancel, while the
 * touch still reaches other handlers.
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
class EmpfehlungSmsPressFeedback implements OnTouchListener {
	
	final Empfehlung owner;
	
	EmpfehlungSmsPressFeedback(Empfehlung owner) {
		this.owner = owner;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			// Alpha 120 black with SRC_ATOP shades only the drawn pixels, about 47 percent darker.
			owner.smsButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			owner.smsButton.clearColorFilter();
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
			
		} else {
			
			// Cancel and other actions besides down, up and move clear the tint, so an interrupted
			// press leaves no dark button.
			owner.smsButton.clearColorFilter();
			
		}
		
		// Returning false lets the SMS button's click listener still fire.
		return false;
	}
}
