/*
 * Darkens the price sort button while a finger is down on it and removes the tint on release or on
 * any other ending action.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

//Class represents OnTouchListener that tints the price sort button while it is pressed
class EinstellungenTouchTintListener implements View.OnTouchListener {
	
	final Einstellungen enclosedObject;
	
	EinstellungenTouchTintListener(Einstellungen einstellungen2) {
		enclosedObject = einstellungen2;
	}
	public boolean onTouch(View view, MotionEvent event) {
		
		// Black at alpha 120 of 255, blended with SRC_ATOP, darkens only the pixels the button
		// already draws.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			enclosedObject.sortPriceAscButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			return false;
		} else if(event.getAction() == MotionEvent.ACTION_UP) {
			enclosedObject.sortPriceAscButton.clearColorFilter();
			return false;
		} else if(event.getAction() == MotionEvent.ACTION_MOVE) {
		    // Moves keep the current tint. Each branch returns false, which leaves the view's own
		    // touch handling to run.
		    return false;
		} else {
			enclosedObject.sortPriceAscButton.clearColorFilter();
			return false;
		}
		
	}
	
}
