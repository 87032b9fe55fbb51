/*
 * Tints the contact icon while it is pressed and builds the navigation for entry 4 as soon as the
 * finger goes down.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

// Class represents OnTouchListener that tints the contact icon while it is pressed
class StartseiteTouchTintListener implements View.OnTouchListener {
	
	final Startseite enclosedObject;
	
	StartseiteTouchTintListener(Startseite startseite) {
		enclosedObject = startseite;
	}
	public boolean onTouch(View view, MotionEvent event) {
		
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			enclosedObject.contactIcon.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			// Navigation is built on press rather than on release, so it runs even if the touch is
			// later cancelled.
			enclosedObject.buildNavigation(enclosedObject.activity, 4);
			return false;
		} else if(event.getAction() == MotionEvent.ACTION_UP) {
			enclosedObject.contactIcon.clearColorFilter();
			return false;
		} else if(event.getAction() == MotionEvent.ACTION_MOVE) {
		    return false;
		} else {
			enclosedObject.contactIcon.clearColorFilter();
			// Cancel and other actions clear the tint like a release does. Every branch returns
			// false, so the view's own handling still runs.
			return false;
		}
		
	}

}
