package com.obrenix.verkauf;

import android.view.View;

/**
 * Opens the equipment popup; the clicked view is not used, so null is passed.
 */
class EquipmentClickListener implements View.OnClickListener {
	final Ausstattung_und_Fahrzeugart ausstattung;

	EquipmentClickListener(Ausstattung_und_Fahrzeugart ausstattung) {
		this.ausstattung = ausstattung;
	}// EquipmentClickListener constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View view) {
		ausstattung.openPopup(null);
	}// onClick
}// EquipmentClickListener
