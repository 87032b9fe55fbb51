/*
 * Tints the back button of an Ausstattung_und_Fahrzeugart screen with translucent black while it
 * is pressed and clears the tint on release.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class AusstattungBackPressListener implements View.OnTouchListener
{
	final Ausstattung_und_Fahrzeugart ausstattungFahrzeugart; 
	AusstattungBackPressListener(Ausstattung_und_Fahrzeugart a) { ausstattungFahrzeugart = a; }

	public boolean onTouch(View v,MotionEvent event)
    {
    	// The touch is never consumed, so a click listener on the button still fires; any action
    	// other than DOWN or UP leaves the tint as it is.
    	if(event.getAction() == MotionEvent.ACTION_DOWN) 
		{ 
			ausstattungFahrzeugart.backButton.setColorFilter(Color.argb(0x88,0,0,0));
			return false; 
		} 
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			ausstattungFahrzeugart.backButton.clearColorFilter();
		}
		return false;  

   }
}
