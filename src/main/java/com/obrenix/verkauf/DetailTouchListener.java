/*
 * Darkens the Detail screen's abbrechenButton while it is pressed and clears the tint on release
 * or cancel, always leaving the touch to the button itself.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener
{
	final Detail detail;
	DetailTouchListener(Detail d) { detail = d; }

	public boolean onTouch(View v,MotionEvent event)
    {

		if(event.getAction() == MotionEvent.ACTION_DOWN) 
		{ 
			// Black at alpha 120 of 255, drawn SRC_ATOP over the button image only.
			detail.abbrechenButton.setColorFilter(Color.argb(120,0,0,0),PorterDuff.Mode.SRC_ATOP);
			return false; 
		}
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			detail.abbrechenButton.clearColorFilter();
			return false;
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// A move keeps the current tint.
			return false;
		}
		else
		{
			// Covers ACTION_CANCEL and any other action, so an interrupted press still loses its
			// tint.
			detail.abbrechenButton.clearColorFilter();
			return false;
		}

   }
}
