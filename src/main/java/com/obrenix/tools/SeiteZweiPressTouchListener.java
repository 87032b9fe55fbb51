/*
 * Shades Schadenmeldung_Seite_Zwei's next button while pressed and removes the shade on release or
 * cancel. It returns false so that the button's click handling still runs.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 ******************************************
 * Ermöglicht eine Hervorhebung des Buttons über einen Farbfilter.
 ******************************************
 */
class SeiteZweiPressTouchListener implements View.OnTouchListener
{
	final Schadenmeldung_Seite_Zwei screen;

	SeiteZweiPressTouchListener(Schadenmeldung_Seite_Zwei screen)
	{
		this.screen = screen;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Alpha 60 of 255 gives a light black overlay, lighter than the 120 used on other
			// screens.
			screen.nextButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			screen.nextButton.clearColorFilter();
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Nothing
		}
		else
		{
			// Covers ACTION_CANCEL and any other action, so no tint is left behind.
			screen.nextButton.clearColorFilter();
		}

		return false;
	}
}
