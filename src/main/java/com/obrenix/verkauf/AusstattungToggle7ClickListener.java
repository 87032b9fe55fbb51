/*
 * Flips equipment flag 7 of the shared Ausstattung_und_Fahrzeugart screen on each click and keeps
 * the xenCheckbox image in step with it.
 */
package com.obrenix.verkauf;

import android.view.View;

class AusstattungToggle7ClickListener implements View.OnClickListener {
	final Ausstattung_und_Fahrzeugart ausstattung;

	AusstattungToggle7ClickListener(Ausstattung_und_Fahrzeugart base) {
		ausstattung = base;
	}
	@Override public void onClick(View v) {
		// Flag and image change together: a true flag becomes false with the unchecked bitmap, and
		// a false flag becomes true with the checked bitmap.
		if (ausstattung.checkedFlagsAusstattung[7]) {
			ausstattung.xenCheckbox.setImageBitmap(ausstattung.uncheckedBitmap);
			ausstattung.checkedFlagsAusstattung[7] = false;
		} else if (!ausstattung.checkedFlagsAusstattung[7]) {
			ausstattung.xenCheckbox.setImageBitmap(ausstattung.checkedBitmap);
			ausstattung.checkedFlagsAusstattung[7] = true;
		}
	}
}
