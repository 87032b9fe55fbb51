/*
 * Darkens the trade-in screen's highlightButton while the attached view is touched and clears it
 * on release or cancel. It returns false so that the click still goes through.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 ******************************************
 * Highlights Feld
 ******************************************
 */
class InzahlungTouchListener implements View.OnTouchListener
{
	final Inzahlungnahme.InzahlungnahmeHandlers owner;

	InzahlungTouchListener(Inzahlungnahme.InzahlungnahmeHandlers owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// The tint goes on the outer screen's highlightButton, not on the touched view v.
			owner.outer.highlightButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			owner.outer.highlightButton.clearColorFilter();
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// NOTHING
		}
		else
		{
			// Cancel and any other action clear the tint, so it cannot stay after an interrupted
			// gesture.
			owner.outer.highlightButton.clearColorFilter();
		}
		return false;
	}
}
