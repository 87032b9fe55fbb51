/*
 * Gives the Fahrzeugliste back button press feedback, darkening it on touch-down and clearing the
 * tint when the gesture ends.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class FahrzeuglisteTouchListener2 implements View.OnTouchListener
{

		final Fahrzeugliste fahrzeugliste;
		FahrzeuglisteTouchListener2(Fahrzeugliste f) { fahrzeugliste = f; }

		public boolean onTouch(View v,MotionEvent event)
	    {
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				// Black at alpha 120 of 255, SRC_ATOP; false keeps the button's own click
				// handling.
				fahrzeugliste.backButton.setColorFilter(Color.argb(120,0,0,0),PorterDuff.Mode.SRC_ATOP);		    			
				return false;
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				fahrzeugliste.backButton.clearColorFilter();		    	
   				return false;
			}
			else if(event.getAction() == MotionEvent.ACTION_MOVE)
			{
				// Moving keeps the tint while the finger is still down.
				return false;
			}
			else
			{
				// Any other action, for example ACTION_CANCEL, clears the tint so the button is
				// not left dark.
				fahrzeugliste.backButton.clearColorFilter();
				return false;
			}
	   }
}
