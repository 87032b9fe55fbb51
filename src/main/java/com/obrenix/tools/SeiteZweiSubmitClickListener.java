/*
 * The send button hands control to the owner's goBack, exactly like the continue button on the
 * other form page.
 */
package com.obrenix.tools;

import android.view.View;

/**
 ******************************************
 * Senden-Button
 ******************************************
 */
class SeiteZweiSubmitClickListener implements View.OnClickListener
{
	final Schadenmeldung_Seite_Zwei owner;

	SeiteZweiSubmitClickListener(Schadenmeldung_Seite_Zwei owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// Passes null instead of the clicked view.
		owner.goBack(null);
	}
}
