package com.obrenix.verkauf;

import android.view.View;

/**
 * Goes back to the vehicle search without taking over the choice.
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
		new AusstattungOpenSearchClickListener(ausstattung).onClick(view);
	}// onClick
}// EquipmentClickListener
