/*
 * Same pressed-state feedback for the emergency button: a dark SRC_ATOP tint on touch-down,
 * cleared on touch-up or on any action other than a move.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class RufnummerTouchListener implements View.OnTouchListener{
	
	final Wichtige_Rufnummer screen;
	
	RufnummerTouchListener(Wichtige_Rufnummer v){
		
		this.screen = v;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent m) {
		
		if(m.getAction()==MotionEvent.ACTION_DOWN){
		    screen.emergencyButton.setColorFilter(Color.argb(120, 0, 0, 0),PorterDuff.Mode.SRC_ATOP);
		}
		 else 
		  if(m.getAction()==MotionEvent.ACTION_UP){
			  screen.emergencyButton.clearColorFilter();
		  }
		  else if(m.getAction() == MotionEvent.ACTION_MOVE) 
			   {
		
			  } else 
		{
			
			  // Clears the tint for cancelled gestures too, so the button does not stay dark.
			  screen.emergencyButton.clearColorFilter();
		}
		
		// Returning false lets the button's own touch and click handling continue.
		return false;
	}

}
