/*
 * Gives the apply button of an Ausstattung_und_Fahrzeugart screen press feedback: a translucent
 * black tint while the finger is down, removed on release.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class AusstattungApplyTouchListener implements View.OnTouchListener
{
	final Ausstattung_und_Fahrzeugart ausstattungFahrzeugart; 
	AusstattungApplyTouchListener(Ausstattung_und_Fahrzeugart a) { ausstattungFahrzeugart = a; }

	public boolean onTouch(View v,MotionEvent event)
    {
    	// Every branch returns false, so the button's own click handling still runs after this
    	// listener; only ACTION_UP removes the tint.
    	if(event.getAction() == MotionEvent.ACTION_DOWN) 
		{ 
			ausstattungFahrzeugart.applyButton.setColorFilter(Color.argb(0x88,0,0,0));			
			return false; 
		} 
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			ausstattungFahrzeugart.applyButton.clearColorFilter();
		}
		return false;  

   }
}
