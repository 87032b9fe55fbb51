/*
 * Flips equipment flag 6 of the shared Ausstattung_und_Fahrzeugart screen on each click and keeps
 * the ledCheckbox image in step with it.
 */
package com.obrenix.verkauf;

import android.view.View;

class AusstattungToggle6ClickListener implements View.OnClickListener {
	final Ausstattung_und_Fahrzeugart ausstattung;

	AusstattungToggle6ClickListener(Ausstattung_und_Fahrzeugart base) {
		ausstattung = base;
	}
	@Override public void onClick(View v) {
		// The flag decides the branch: true shows the unchecked bitmap and stores false, while
		// false shows the checked bitmap and stores true.
		if (ausstattung.checkedFlagsAusstattung[6]) {
			ausstattung.ledCheckbox.setImageBitmap(ausstattung.uncheckedBitmap);
			ausstattung.checkedFlagsAusstattung[6] = false;
		} else if (!ausstattung.checkedFlagsAusstattung[6]) {
			ausstattung.ledCheckbox.setImageBitmap(ausstattung.checkedBitmap);
			ausstattung.checkedFlagsAusstattung[6] = true;
		}
	}
}
