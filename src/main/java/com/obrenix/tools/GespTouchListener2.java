/*
 * Gives the gesp cancel button a pressed look: tinted on down, untinted on up, cancel or any other
 * action, unchanged on move; every path returns false so the button's click handling still runs.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class GespTouchListener2 implements View.OnTouchListener
{
	final Schadenmeldung_Gesp gesp;

	GespTouchListener2(Schadenmeldung_Gesp gesp)
	{
		this.gesp = gesp;
	}

	@Override
        public boolean onTouch(View v, MotionEvent event)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
        		// Alpha 60 white with SRC_ATOP lightens only the pixels the image actually draws.
        		gesp.cancelButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
        		return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				gesp.cancelButton.clearColorFilter();
        		return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				return false;
			}
			else
			{
        		gesp.cancelButton.clearColorFilter();
        		return false;
			}
		}
	}
