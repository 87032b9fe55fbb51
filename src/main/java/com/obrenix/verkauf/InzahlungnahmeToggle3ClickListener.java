/*
 * Flips the third Inzahlungnahme checkbox: toggleStates[3] alternates between 0 and 1 and
 * toggle3Image follows with the checked or unchecked bitmap.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungnahmeToggle3ClickListener implements View.OnClickListener
{
	final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHost;
	InzahlungnahmeToggle3ClickListener(Inzahlungnahme.InzahlungnahmeHandlers host) { inzahlungnahmeHost = host; }

	public void onClick(View view)
	{
		// Tests for 0 only, so any nonzero value is treated as checked and cleared on the next
		// tap.
		if(inzahlungnahmeHost.host.toggleStates[3] == 0)
		{
			inzahlungnahmeHost.host.toggle3Image.setImageBitmap(inzahlungnahmeHost.host.checkedBitmap);
			inzahlungnahmeHost.host.toggleStates[3] = 1;
		}		
		else 
		{ 
			inzahlungnahmeHost.host.toggle3Image.setImageBitmap(inzahlungnahmeHost.host.uncheckedBitmap);
			inzahlungnahmeHost.host.toggleStates[3] = 0;
		}

	}
}
