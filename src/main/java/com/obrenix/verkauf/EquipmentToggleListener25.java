/*
 * Toggles equipment option 25: each click flips checkedFlagsAusstattung[25] and shows the matching
 * checked or unchecked bitmap on zentralCheckbox.
 */
package com.obrenix.verkauf;

import android.view.View;

class EquipmentToggleListener25 implements View.OnClickListener {
	final Ausstattung_und_Fahrzeugart ausstattung;

	EquipmentToggleListener25(Ausstattung_und_Fahrzeugart ausstattung) {
		this.ausstattung = ausstattung;
	}// EquipmentToggleListener25 constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View view) {
		/** deactivate or activate checkbox */
		if (ausstattung.checkedFlagsAusstattung[25]) {
			// Image and flag change together, so the picture matches the stored flag after each
			// click.
			ausstattung.zentralCheckbox.setImageBitmap(ausstattung.uncheckedBitmap);
			ausstattung.checkedFlagsAusstattung[25] = false;
		} else if (!ausstattung.checkedFlagsAusstattung[25]) {
			ausstattung.zentralCheckbox.setImageBitmap(ausstattung.checkedBitmap);
			ausstattung.checkedFlagsAusstattung[25] = true;
		}// if
	}// onClick
}// EquipmentToggleListener25
