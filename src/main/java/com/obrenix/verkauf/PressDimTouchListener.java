/*
 * Gives the test-drive screen's sendButton a pressed look. Down tints it black at alpha 120, move
 * keeps the tint, and up or any other action clears it.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class PressDimTouchListener implements View.OnTouchListener {
	final Probefahrt testDriveScreen; 
	
	PressDimTouchListener (Probefahrt testDriveScreen) {
		this.testDriveScreen = testDriveScreen;
	}
	
	@Override
	public boolean onTouch (View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
    		testDriveScreen.sendButton.setColorFilter(Color.argb(120, 0, 0, 0));
    	}
    	else if (event.getAction() == MotionEvent.ACTION_UP) {
    		testDriveScreen.sendButton.clearColorFilter();
    	}
    			    	
    	else if (event.getAction() == MotionEvent.ACTION_MOVE) {}
    			    	
    	else {
    		testDriveScreen.sendButton.clearColorFilter();
    	}
		// Returning false leaves the event unconsumed, so the button's click still runs.
		return false;
	}
}
