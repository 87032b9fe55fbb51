/*
 * Same toggle for equipment flag 14 and wegCheckbox: a tap while true shows the unchecked bitmap
 * and sets false, and a tap while false shows the checked bitmap and sets true.
 */
package com.obrenix.verkauf;

import android.view.View;

class FeatureToggle14Listener implements View.OnClickListener {

	// FEATURE TOGGLE LISTENER (CHECKBOX TOGGLE)

	final Ausstattung_und_Fahrzeugart ausstattung;

	FeatureToggle14Listener(Ausstattung_und_Fahrzeugart ausstattung) {
		this.ausstattung = ausstattung;
	}

	@Override
	public void onClick(View v) {
		if (ausstattung.checkedFlagsAusstattung[14]) {
			ausstattung.wegCheckbox
					.setImageBitmap(ausstattung.uncheckedBitmap);
			ausstattung.checkedFlagsAusstattung[14] = false;
		} else if (!ausstattung.checkedFlagsAusstattung[14]) {
			ausstattung.wegCheckbox.setImageBitmap(ausstattung.checkedBitmap);
			ausstattung.checkedFlagsAusstattung[14] = true;
		}
	}
}
