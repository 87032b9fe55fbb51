/*
 * Marks the second of two options: swapImageB shows checked, swapImageA unchecked, and
 * swapFlags[0] is set to 1; repeated taps leave the same state.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungnahmeSwapClickListener implements View.OnClickListener
{
	final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHost;
	InzahlungnahmeSwapClickListener(Inzahlungnahme.InzahlungnahmeHandlers host) { inzahlungnahmeHost = host; }

	public void onClick(View view)
	{
		inzahlungnahmeHost.host.swapImageA.setImageBitmap(inzahlungnahmeHost.host.uncheckedBitmap);
		inzahlungnahmeHost.host.swapImageB.setImageBitmap(inzahlungnahmeHost.host.checkedBitmap);
		inzahlungnahmeHost.host.swapFlags[0] = 1; 
	} 
}
