/*
 * Touch listener that checks NavigationActivity.navOpen and the event action, yet returns false on
 * every path, so it never consumes a touch and the view's normal handling, clicks included, always
 * runs.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class UnfallgegnerEinsTouchListener implements View.OnTouchListener
{
	final Schadenmeldung_Unfallgegner_S_Eins unfallgegnerEins;

	UnfallgegnerEinsTouchListener(Schadenmeldung_Unfallgegner_S_Eins unfallgegnerEins)
	{
		this.unfallgegnerEins = unfallgegnerEins;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Both navOpen cases give the same result for every action.
		if (!NavigationActivity.navOpen)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				return false;
			}
			else
			{
	    		return false;
			}
		}
		
		return false;
	}
}
