/*
 * Darkens the third star during a touch and clears it when the finger lifts or the gesture is
 * cancelled. It returns false so that the click still happens.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 ******************************************
 * Hebt das dritte Sternchen beim Berühren über einen Farbfilter hervor.
 ******************************************
 */
class ChecklisteThirdTouchListener implements View.OnTouchListener
{
	final Checkliste owner;

	ChecklisteThirdTouchListener(Checkliste owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Alpha 60 black in SRC_ATOP mode tints only the drawn part of the star.
			owner.star3.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP); // to hover over
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			owner.star3.clearColorFilter();
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// NOTHING
		}
		else
		{
			// Any action other than down, up or move, such as cancel, removes the tint.
			owner.star3.clearColorFilter();
		}
		return false;
	}
}
