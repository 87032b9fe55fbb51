/*
 * Opens the checklist popup for the steering item by passing the key "Lenkung" to
 * Checkliste.showPopup on click.
 */
package com.obrenix.verkauf;

import android.view.View;

class SteeringChecklistListener implements View.OnClickListener {
	final Checkliste checkliste;

	SteeringChecklistListener(Checkliste checkliste) {
		this.checkliste = checkliste;
	}// SteeringChecklistListener constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View view) {
		checkliste.showPopup("Lenkung");
	}// onClick
}// SteeringChecklistListener
