/*
 * Darkens an image while it is pressed, using black at alpha 120 in SRC_ATOP mode so that only the
 * image's own pixels are shaded. Up, cancel and other non-move actions clear the tint.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class PressHighlightTouchListener implements View.OnTouchListener {
	final Parkplatzliste parkingScreen;
	/**
	 * This view gets the tint, not the view passed to onTouch, so both may differ.
	 */
	final ImageView imageView; 
	
	PressHighlightTouchListener (Parkplatzliste parkingScreen, ImageView imageView) {
		this.parkingScreen = parkingScreen;
		this.imageView = imageView;
	}
	
	@Override
	public boolean onTouch (View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
    		imageView.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    	}
    	else if (event.getAction() == MotionEvent.ACTION_UP) {
    		imageView.clearColorFilter();
    	}
    			    	
    	else if (event.getAction() == MotionEvent.ACTION_MOVE) {}
    			    	
    	else {
    		imageView.clearColorFilter();
    	}
		// Returning false keeps the event available for the view's click handling.
		return false;
	}
}
