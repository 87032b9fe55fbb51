/*
 * Flips the first Inzahlungnahme checkbox between unchecked (0) and checked (1) in
 * toggleStates[1], keeping toggle1Image's bitmap in step.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungnahmeToggle1ClickListener implements View.OnClickListener
{
	final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHost;
	InzahlungnahmeToggle1ClickListener(Inzahlungnahme.InzahlungnahmeHandlers host) { inzahlungnahmeHost = host; }

	public void onClick(View view)
	{
		// Only 0 counts as unchecked; any other value is shown as unchecked and reset to 0, so 0
		// becomes 1 and 1 becomes 0.
		if(inzahlungnahmeHost.host.toggleStates[1] == 0)
		{
			inzahlungnahmeHost.host.toggle1Image.setImageBitmap(inzahlungnahmeHost.host.checkedBitmap);
			inzahlungnahmeHost.host.toggleStates[1] = 1;
		}		
		else 
		{ 
			inzahlungnahmeHost.host.toggle1Image.setImageBitmap(inzahlungnahmeHost.host.uncheckedBitmap);
			inzahlungnahmeHost.host.toggleStates[1] = 0;
		}

	}
}
