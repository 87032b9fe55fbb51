/*
 * Gives the send button pressed feedback: a dark tint on touch-down that is removed when the touch
 * ends.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class FilterTouchListener implements View.OnTouchListener{
	
	final Servicetermin screen;
	
	FilterTouchListener(Servicetermin v){
		
		this.screen = v;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent m) {
		
		if(m.getAction()==MotionEvent.ACTION_DOWN){
		    screen.send_button.setColorFilter(Color.argb(0x88, 0, 0, 0));
		}
		 else 
		  if(m.getAction()==MotionEvent.ACTION_UP){
			  screen.send_button.clearColorFilter();
		  }
		  else if(m.getAction() == MotionEvent.ACTION_MOVE) 
			   {
		
			  } else 
		{
			
			  // Other actions such as a cancelled gesture also clear the tint, so the button does
			  // not stay dark.
			  screen.send_button.clearColorFilter();
		}
		
		// Returning false lets the button's own click handling still run.
		return false;
	}

}
