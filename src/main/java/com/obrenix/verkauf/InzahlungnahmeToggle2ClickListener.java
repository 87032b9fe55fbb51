/*
 * Flips the second Inzahlungnahme checkbox: toggleStates[2] swaps between 0 and 1 and toggle2Image
 * shows the matching checked or unchecked bitmap.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungnahmeToggle2ClickListener implements View.OnClickListener
{
	final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHost;
	InzahlungnahmeToggle2ClickListener(Inzahlungnahme.InzahlungnahmeHandlers host) { inzahlungnahmeHost = host; }

	public void onClick(View view)
	{
		// A value of 0 becomes 1 and checked; anything else becomes 0 and unchecked.
		if(inzahlungnahmeHost.host.toggleStates[2] == 0)
		{
			inzahlungnahmeHost.host.toggle2Image.setImageBitmap(inzahlungnahmeHost.host.checkedBitmap);
			inzahlungnahmeHost.host.toggleStates[2] = 1;
		}		
		else 
		{ 
			inzahlungnahmeHost.host.toggle2Image.setImageBitmap(inzahlungnahmeHost.host.uncheckedBitmap);
			inzahlungnahmeHost.host.toggleStates[2] = 0;
		}

	}
}
