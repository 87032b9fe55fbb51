/*
 * Darkens the activity's infoButton while a finger is down on it and removes the tint on release,
 * cancel or any other action. Every branch returns false, so the touch is not consumed and the
 * view's own handling, such as its click, still runs.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class BatteriemonitorTouchDarkListener implements View.OnTouchListener {

	final Batteriemonitor activity;
	
	BatteriemonitorTouchDarkListener(Batteriemonitor batteriemonitor) {
		activity = batteriemonitor;
	}
	
	public boolean onTouch(View view, MotionEvent event) {
		
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			
			activity.infoButton.setColorFilter(Color.argb(120, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
			
			return false; 	
		}	

		else if(event.getAction()==MotionEvent.ACTION_UP){ 
			    	
			activity.infoButton.clearColorFilter();
			return false;
		}
			 
		else if(event.getAction()==MotionEvent.ACTION_MOVE){
			return false;
		}		
				
		// Reached for cancel and other actions, so a tint set by DOWN is not left on the button.
		activity.infoButton.clearColorFilter();
			
		return false; 
	}
}
