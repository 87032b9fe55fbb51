/*
 * Pressed-state tint for the delete button of PPAnzeigen: darkened on down, cleared on up or any
 * action other than move, left as is on move; returning false keeps click handling intact.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class PPAnzeigenTouchListener implements View.OnTouchListener
{
    final PPAnzeigen anzeigen;

    PPAnzeigenTouchListener(PPAnzeigen anzeigen)
    {
        this.anzeigen = anzeigen;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
    		// The one-argument setColorFilter applies the colour with SRC_ATOP.
    		anzeigen.btnDelete.setColorFilter(Color.argb(60, 0, 0, 0));
    		return false;
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{		
			anzeigen.btnDelete.clearColorFilter();
    		return false;
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			return false;
		}
		else
		{
    		anzeigen.btnDelete.clearColorFilter();
    		return false;
		}
	}
}
