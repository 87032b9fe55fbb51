/*
 * Swallows every touch by returning true, so the view it is set on handles nothing itself and lets
 * no touch pass on.
 */
package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

class InzahlungnahmeBlockTouchListener implements View.OnTouchListener
{
	final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHost;
	InzahlungnahmeBlockTouchListener(Inzahlungnahme.InzahlungnahmeHandlers host) { inzahlungnahmeHost = host; }

	public boolean onTouch(View v,MotionEvent ev)
	{
		return true;
	}
}
