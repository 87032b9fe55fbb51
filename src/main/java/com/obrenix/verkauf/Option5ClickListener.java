/*
 * Click handler that forwards a tap to Inzahlungnahme.selectOption with the fixed option 5,
 * through the held SetupTask's inzahlungnahme reference.
 */
package com.obrenix.verkauf;

import android.view.View;

class Option5ClickListener implements View.OnClickListener {
	final com.obrenix.verkauf.Inzahlungnahme.SetupTask optionHolder;

	Option5ClickListener(
			com.obrenix.verkauf.Inzahlungnahme.SetupTask optionHolder) {
		this.optionHolder = optionHolder;
	}

	public void onClick(View v) {
		optionHolder.inzahlungnahme.selectOption(5);
	}
}
