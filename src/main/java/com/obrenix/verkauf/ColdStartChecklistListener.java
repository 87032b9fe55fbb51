/*
 * Opens the checklist popup for the cold-start item by passing the key "Kaltstart" to
 * Checkliste.showPopup on click.
 */
package com.obrenix.verkauf;

import android.view.View;

class ColdStartChecklistListener implements View.OnClickListener {
	final Checkliste checkliste;

	ColdStartChecklistListener(Checkliste checkliste) {
		this.checkliste = checkliste;
	}// ColdStartChecklistListener constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View view) {
		checkliste.showPopup("Kaltstart");
	}// onClick
}// ColdStartChecklistListener
