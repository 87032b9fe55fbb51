/*
 * Cancel handler of the police dialog; it sets a fully transparent filter on the police button,
 * which removes any visible press tint.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.graphics.Color;

class PoliceCancelDialogListener implements DialogInterface.OnClickListener
{

	final PoliceClickListener dialog;
	
	PoliceCancelDialogListener(PoliceClickListener vb)
	{
		dialog = vb;
	}

	@Override
	public void onClick(DialogInterface di, int w) 
	{
		dialog.screen.policeButton.setColorFilter(Color.argb(0, 0, 0, 0));
	}
}
