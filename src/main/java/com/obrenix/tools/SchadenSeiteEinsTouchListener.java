/*
 * Darkens nextButton with black at alpha 60 while it is pressed and clears the tint on release. It
 * returns false on every path, so the touch is never consumed and the button's click listener
 * still fires.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class SchadenSeiteEinsTouchListener implements View.OnTouchListener {

	final Schadenmeldung_Seite_Eins activity;
	
	SchadenSeiteEinsTouchListener(Schadenmeldung_Seite_Eins eins) {
		activity = eins;
	}
	
	public boolean onTouch(View view, MotionEvent event) {
		
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
					
			activity.nextButton.setColorFilter(Color.argb(60, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
			
			return false; 	
		}	

		else if(event.getAction()==MotionEvent.ACTION_UP){ 
			    	
			activity.nextButton.clearColorFilter();
			return false;
		}
			 
		else if(event.getAction()==MotionEvent.ACTION_MOVE){
			return false;
		}		
				
		// Reached for cancel and other actions, so a tint left by DOWN is cleared.
		activity.nextButton.clearColorFilter();
			
		return false; }
}
