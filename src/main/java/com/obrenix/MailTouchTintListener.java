/*
 * Darkens the send button while it is pressed and clears the tint when the touch ends or is
 * interrupted.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

// Class represents OnTouchListener that tints the send button while it is pressed
class MailTouchTintListener implements View.OnTouchListener {
	
	final MailAllgemein enclosedObject;
	
	MailTouchTintListener(MailAllgemein mail2) {
		enclosedObject = mail2;
	}
	public boolean onTouch(View view, MotionEvent event) {
		
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			// Uses the one-argument setColorFilter with black at alpha 136. Every branch returns
			// false, so the view still handles the touch itself.
			enclosedObject.sendButton.setColorFilter(Color.argb(136, 0, 0, 0));
			return false;
		} else if(event.getAction() == MotionEvent.ACTION_UP) {
			enclosedObject.sendButton.clearColorFilter();
			return false;
		} else if(event.getAction() == MotionEvent.ACTION_MOVE) {
		    return false;
		} else {
			enclosedObject.sendButton.clearColorFilter();
			return false;
		}
		
	}
	
}
