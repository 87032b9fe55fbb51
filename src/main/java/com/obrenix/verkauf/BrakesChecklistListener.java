/*
 * Opens the checklist popup for the brakes item by passing the key "Bremsen" to
 * Checkliste.showPopup on click.
 */
package com.obrenix.verkauf;

import android.view.View;

class BrakesChecklistListener implements View.OnClickListener {
	final Checkliste checkliste;

	BrakesChecklistListener(Checkliste checkliste) {
		this.checkliste = checkliste;
	}// BrakesChecklistListener constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View view) {
		checkliste.showPopup("Bremsen");
	}// onClick
}// BrakesChecklistListener
