/*
 * Press feedback for the start screen's emergencyIcon. ACTION_DOWN lays a light black filter with
 * alpha 60 over it in SRC_ATOP mode, and ACTION_UP or any action other than a move clears it.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class StartseiteTouchFilterListener implements View.OnTouchListener {
	final Startseite startseite;

	StartseiteTouchFilterListener(Startseite startseite) {
		this.startseite = startseite;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Every branch returns false, so the touch is never consumed and other handlers still
		// receive it.
		if(event.getAction() == MotionEvent.ACTION_DOWN){

			startseite.emergencyIcon.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			return false;}
		else if(event.getAction() == MotionEvent.ACTION_UP){
			startseite.emergencyIcon.clearColorFilter();         	        	
			return false;}
		else if(event.getAction() == MotionEvent.ACTION_MOVE){
			return false;}
		else{
			startseite.emergencyIcon.clearColorFilter();
			return false;}			        	               
	}		        	
}
