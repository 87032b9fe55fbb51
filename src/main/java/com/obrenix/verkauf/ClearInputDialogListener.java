package com.obrenix.verkauf;

import android.content.DialogInterface;
import android.graphics.Color;

/**
 ******************************************
 * Leert den Eingabewert, schließt den Dialog und setzt den Farbfilter des Buttons zurück
 ******************************************
 */
class ClearInputDialogListener implements DialogInterface.OnClickListener
{
	/**
	 * owner.outer.outer is the trade-in screen holding the error text and the send button.
	 */
	final InzahlungnahmeSubmitListener owner;

	ClearInputDialogListener(InzahlungnahmeSubmitListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The value is reset to an empty string before the dialog closes.
		owner.outer.outer.statusText = "";
		dialog.cancel();
		// Alpha 0 gives a fully transparent filter, which removes the visible tint.
		owner.outer.outer.submitButton.setColorFilter(Color.argb(0, 0, 0, 0));
	}
}
