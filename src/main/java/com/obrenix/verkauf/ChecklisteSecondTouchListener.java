/*
 * Darkens the second star while it is touched and removes the tint on release or cancel. It
 * returns false so that the touch also reaches the star's click listener.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 ******************************************
 * Hebt das zweite Sternchen beim Berühren über einen Farbfilter hervor.
 ******************************************
 */
class ChecklisteSecondTouchListener implements View.OnTouchListener
{
	final Checkliste owner;

	ChecklisteSecondTouchListener(Checkliste owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// An alpha-60 black overlay, applied only over the star's non-transparent pixels.
			owner.star2.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP); // to hover over
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			owner.star2.clearColorFilter();
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Nothing
		}
		else
		{
			// Cancel and any other action clear the filter, just as a release does.
			owner.star2.clearColorFilter();
		}
		return false;
	}
}
