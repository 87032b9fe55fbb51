/*
 * Darkens Schritt_2's emergency button while a finger is down and clears it on release or cancel.
 * Because it returns false, the touch is not consumed, and the button's click listener still
 * fires.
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
class Schritt2PressTouchListener implements View.OnTouchListener
{
	final Schritt_2 screen;

	Schritt2PressTouchListener(Schritt_2 screen)
	{
		this.screen = screen;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Alpha 120 of 255 gives a black overlay of about 47 %; SRC_ATOP tints only the
			// button's non-transparent pixels.
			screen.emergencyButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			screen.emergencyButton.clearColorFilter();
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Nothing
		}
		else
		{
			// Any other action, such as ACTION_CANCEL, also removes the tint, so the button cannot
			// stay dark.
			screen.emergencyButton.clearColorFilter();
		}
		return false;
	}
}
