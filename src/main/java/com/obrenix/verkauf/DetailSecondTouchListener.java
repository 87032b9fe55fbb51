/*
 * Tints the Detail screen's loginButton dark while it is pressed and removes the tint when the
 * gesture ends, never consuming the touch.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailSecondTouchListener implements View.OnTouchListener
{
	final Detail detail;
	DetailSecondTouchListener(Detail d) { detail = d; }

	public boolean onTouch(View v,MotionEvent event)
    {

		if(event.getAction() == MotionEvent.ACTION_DOWN) 
		{ 
			// Black at alpha 120 of 255 with SRC_ATOP, so only the button's drawn pixels are
			// darkened.
			detail.loginButton.setColorFilter(Color.argb(120, 0,0,0),PorterDuff.Mode.SRC_ATOP);
			return false; 
		}
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			detail.loginButton.clearColorFilter();
			return false;
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Movement leaves the tint in place while the finger is still down.
			return false;
		}
		else
		{
			// Any other action, such as ACTION_CANCEL, also clears the tint so it cannot stick.
			detail.loginButton.clearColorFilter();
			return false;
		}

   }
}
