/*
 * Brightens the delete button of Schadenmeldung_Zeuge_S_Eins while pressed and clears it on
 * release or cancel. It returns false so that the click still reaches the button.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 ******************************************
 * Ermöglicht eine Hervorhebung des Löschen-Buttons über einen Farbfilter.
 ******************************************
 */
class ZeugeSEinsPressTouchListener implements View.OnTouchListener
{
	final Schadenmeldung_Zeuge_S_Eins screen;

	ZeugeSEinsPressTouchListener(Schadenmeldung_Zeuge_S_Eins screen)
	{
		this.screen = screen;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// A white overlay at alpha 60 lightens the button instead of darkening it, unlike the
			// black filters on the other screens.
			screen.loeschenButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			screen.loeschenButton.clearColorFilter();
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Nothing
		}
		else
		{
			// Cancel and any other action reset the filter, just as ACTION_UP does.
			screen.loeschenButton.clearColorFilter();
		}

		return false;
	}
}
