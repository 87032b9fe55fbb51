/*
 * Consumes all touch events on its view by always returning true; the event type is never checked.
 */
package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

class InzahlungnahmeConsumeTouchListener implements View.OnTouchListener
{
	final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHost;
	InzahlungnahmeConsumeTouchListener(Inzahlungnahme.InzahlungnahmeHandlers host) { inzahlungnahmeHost = host; }

	public boolean onTouch(View v,MotionEvent event)
    {	
		return true;
   }
}
