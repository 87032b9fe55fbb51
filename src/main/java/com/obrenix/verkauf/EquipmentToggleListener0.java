/*
 * Toggles equipment option 0: each click flips checkedFlagsAusstattung[0] and shows the matching
 * checked or unchecked bitmap on navCheckbox.
 */
package com.obrenix.verkauf;

import android.view.View;

class EquipmentToggleListener0 implements View.OnClickListener {
	final Ausstattung_und_Fahrzeugart ausstattung;

	EquipmentToggleListener0(Ausstattung_und_Fahrzeugart ausstattung) {
		this.ausstattung = ausstattung;
	}// EquipmentToggleListener0 constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View view) {
		/** deactivate or activate checkbox */
		if (ausstattung.checkedFlagsAusstattung[0]) {
			// Image and flag change together, so the picture matches the stored flag after each
			// click.
			ausstattung.navCheckbox.setImageBitmap(ausstattung.uncheckedBitmap);
			ausstattung.checkedFlagsAusstattung[0] = false;
		} else if (!ausstattung.checkedFlagsAusstattung[0]) {
			ausstattung.navCheckbox.setImageBitmap(ausstattung.checkedBitmap);
			ausstattung.checkedFlagsAusstattung[0] = true;
		}// if
	}// onClick
}// EquipmentToggleListener0
