/*
 * Darkens the Inzahlungnahme action button while pressed and restores it when the gesture ends,
 * reaching the button through the handler holder's host.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class InzahlungnahmeActionButtonTouchListener implements View.OnTouchListener
{
	final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHost;
	InzahlungnahmeActionButtonTouchListener(Inzahlungnahme.InzahlungnahmeHandlers host) { inzahlungnahmeHost = host; }

	public boolean onTouch(View v,MotionEvent event)
    {
    	if(event.getAction() == MotionEvent.ACTION_DOWN)
    	{
    		// Black at alpha 0x88 (136 of 255); false leaves the button's own click handling
    		// intact.
    		inzahlungnahmeHost.host.actionButton.setColorFilter(Color.argb(0x88,0,0,0));
    		return false;
    	}
    	else if(event.getAction() == MotionEvent.ACTION_UP)
    	{
    		inzahlungnahmeHost.host.actionButton.clearColorFilter();
    		return false;
    	}
    	else if(event.getAction() == MotionEvent.ACTION_MOVE)
    	{
    		// A move keeps the tint while the finger stays down.
    		return false;
    	}
    	else
    	{
    		// Any other action, such as ACTION_CANCEL, clears the tint too.
    		inzahlungnahmeHost.host.actionButton.clearColorFilter();
    		return false;
    	}

   }
}
