/*
 * Gives the Parkplatzliste sortHeaderButton press feedback, darkening it on touch-down and
 * clearing the tint when the gesture ends.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ParkplatzlisteTouchListener implements View.OnTouchListener
{
	final Parkplatzliste parkplatzliste;
	ParkplatzlisteTouchListener(Parkplatzliste p) { parkplatzliste = p; }

	public boolean onTouch(View v,MotionEvent ev)
	{
		if(ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Black at alpha 120 of 255, drawn SRC_ATOP; false lets the button's click handling
			// still run.
			parkplatzliste.sortHeaderButton.setColorFilter(Color.argb(120,0,0,0),PorterDuff.Mode.SRC_ATOP);
			return false; 
		} 
		else if(ev.getAction() == MotionEvent.ACTION_UP)
		{
			parkplatzliste.sortHeaderButton.clearColorFilter();
			return false;
		}
		else if(ev.getAction() == MotionEvent.ACTION_MOVE)
		{
			// A move keeps the tint while the finger is down.
			return false;
		}
		else
		{
			// Covers ACTION_CANCEL and any other action so an interrupted press does not leave the
			// button dark.
			parkplatzliste.sortHeaderButton.clearColorFilter();
			return false;
		}
	}
}
