/*
 * Tints the VorseiteInzahlungnahme nextButton while it is pressed and removes the tint when the
 * gesture ends, without consuming any touch.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class VorseiteInzahlungnahmeTouchListener2 implements View.OnTouchListener
{
	final VorseiteInzahlungnahme vorseiteInzahlungnahme;
	VorseiteInzahlungnahmeTouchListener2(VorseiteInzahlungnahme v) { vorseiteInzahlungnahme = v; }

	public boolean onTouch(View v,MotionEvent event)
    {
    	if(event.getAction() == MotionEvent.ACTION_DOWN)
    	{
    		// Alpha 60 of 255 gives a lighter press tint than the 120 used on other screens;
    		// SRC_ATOP darkens only the button's pixels.
    		vorseiteInzahlungnahme.nextButton.setColorFilter(Color.argb(60,0,0,0),PorterDuff.Mode.SRC_ATOP);
    		return false;
    	}
    	else if(event.getAction() == MotionEvent.ACTION_UP)
    	{
    		vorseiteInzahlungnahme.nextButton.clearColorFilter();
    		return false;
    	}
    	else if(event.getAction() == MotionEvent.ACTION_MOVE)
    	{
    		// Movement leaves the tint as it is.
    		return false;
    	}
    	else
    	{
    		// ACTION_CANCEL and any other action also clear the filter, so the button returns to
    		// normal after an interrupted press.
    		vorseiteInzahlungnahme.nextButton.clearColorFilter();
    		return false;
    	}
    } 
}
