/*
 * Darkens the done button on the list screen while it is pressed, and restores it on release or
 * cancel, leaving the touch to other listeners.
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
class AnsprechpartnerDonePressFeedback implements OnTouchListener {
	
	final Ansprechpartnerliste owner;
	
	AnsprechpartnerDonePressFeedback(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			// Alpha 136 of 255 black, blended with SRC_ATOP, darkens only the visible pixels of
			// the image by about 53 percent.
			owner.doneButton.setColorFilter(Color.argb(136, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			owner.doneButton.clearColorFilter();
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
			
		} else {
			
			// Cancel and any action other than down, up or move also clear the tint, so an
			// interrupted press does not leave it dark.
			owner.doneButton.clearColorFilter();
			
		}
		
		// False keeps the event unconsumed, so a click on the done button still fires.
		return false;
	}
}
