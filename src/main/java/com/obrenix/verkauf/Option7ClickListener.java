/*
 * Click handler that forwards a tap to Inzahlungnahme.selectOption with the fixed option 7,
 * through the held SetupTask's inzahlungnahme reference.
 */
package com.obrenix.verkauf;

import android.view.View;

class Option7ClickListener implements View.OnClickListener {
	final com.obrenix.verkauf.Inzahlungnahme.SetupTask optionHolder;

	Option7ClickListener(
			com.obrenix.verkauf.Inzahlungnahme.SetupTask optionHolder) {
		this.optionHolder = optionHolder;
	}

	public void onClick(View v) {
		optionHolder.inzahlungnahme.selectOption(7);
	}
}
