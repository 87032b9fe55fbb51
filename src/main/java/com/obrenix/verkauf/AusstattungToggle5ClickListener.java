/*
 * Flips equipment flag 5 of the shared Ausstattung_und_Fahrzeugart screen on each click and swaps
 * the kliCheckbox image to match.
 */
package com.obrenix.verkauf;

import android.view.View;

class AusstattungToggle5ClickListener implements View.OnClickListener {
	final Ausstattung_und_Fahrzeugart ausstattung;

	AusstattungToggle5ClickListener(Ausstattung_und_Fahrzeugart base) {
		ausstattung = base;
	}
	@Override public void onClick(View v) {
		// The flag is read before it is written, so true turns to false with the unchecked bitmap
		// and false turns to true with the checked one.
		if (ausstattung.checkedFlagsAusstattung[5]) {
			ausstattung.kliCheckbox.setImageBitmap(ausstattung.uncheckedBitmap);
			ausstattung.checkedFlagsAusstattung[5] = false;
		} else if (!ausstattung.checkedFlagsAusstattung[5]) {
			ausstattung.kliCheckbox.setImageBitmap(ausstattung.checkedBitmap);
			ausstattung.checkedFlagsAusstattung[5] = true;
		}
	}
}
