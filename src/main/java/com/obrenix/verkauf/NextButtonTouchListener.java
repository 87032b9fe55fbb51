/*
 * Gives the detail screen's next button a pressed look, but only while a later vehicle id exists,
 * the same bound NextDetailPageClickListener checks.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class NextButtonTouchListener implements View.OnTouchListener {
	final Detail detailScreen;
	
	NextButtonTouchListener (Detail detailScreen) {
		this.detailScreen = detailScreen;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
    	if (detailScreen.position < detailScreen.ids.length-1) {
    		if(event.getAction() == MotionEvent.ACTION_DOWN) {
        		// Down tints with black at alpha 136, move keeps the tint, and up or any other
        		// action, such as cancel, clears it.
        		detailScreen.weiterButton.setColorFilter(Color.argb(136, 0, 0, 0));
        	}
        	else if (event.getAction() == MotionEvent.ACTION_UP)
        		detailScreen.weiterButton.clearColorFilter();
        			    	
        	else if (event.getAction() == MotionEvent.ACTION_MOVE) {}
        			    	
        	else
        		detailScreen.weiterButton.clearColorFilter();
    	}
		// Returning false leaves the event to the view, so its click still fires.
		return false;
	}
}
