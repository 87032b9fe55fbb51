/*
 * Tints the Fahrzeugsuche auswahlButton dark while it is pressed and clears it when the gesture
 * ends, passing every touch on to the button.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class FahrzeugsucheTouchListener2 implements View.OnTouchListener
{
	final Fahrzeugsuche fahrzeugsuche;
	FahrzeugsucheTouchListener2(Fahrzeugsuche f) { fahrzeugsuche = f; }

	public boolean onTouch(View v,MotionEvent event)
    {
		if(event.getAction() == MotionEvent.ACTION_DOWN) { 
			// 0x78 is alpha 120 of 255, the same press tint used on the other screens.
			fahrzeugsuche.auswahlButton.setColorFilter(Color.argb(0x78,0,0,0),PorterDuff.Mode.SRC_ATOP);
			return false; }
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			fahrzeugsuche.auswahlButton.clearColorFilter();
			return false;
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// A move leaves the tint unchanged.
			return false;
		}
		else
		{
			// ACTION_CANCEL and any other action also clear the tint, so it cannot remain after an
			// interrupted press.
			fahrzeugsuche.auswahlButton.clearColorFilter();
			return false;
		}
   }
}
