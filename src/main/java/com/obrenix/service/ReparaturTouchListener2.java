/*
 * Press feedback for the fOpen image: it darkens the image on touch-down and clears the tint on
 * touch-up or on any other action except a move.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ReparaturTouchListener2 implements View.OnTouchListener{
	
	final Reparaturanfrage screen;
	
	ReparaturTouchListener2(Reparaturanfrage v){
		
		this.screen = v;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent m) {
		
		if(m.getAction()==MotionEvent.ACTION_DOWN){
			// SRC_ATOP tints only the image's visible pixels; alpha 120 of 255 darkens them by
			// about 47%.
			screen.fOpen.setColorFilter(Color.argb(120, 0, 0, 0),PorterDuff.Mode.SRC_ATOP);
		}
		 else 
		  if(m.getAction()==MotionEvent.ACTION_UP){
			  screen.fOpen.clearColorFilter();
		  }
		  else if(m.getAction() == MotionEvent.ACTION_MOVE) 
			   {
		
			  } else 
		{
			
			  screen.fOpen.clearColorFilter();
		}
		
		// Returning false keeps the view's own click handling active.
		return false;
	}

}
