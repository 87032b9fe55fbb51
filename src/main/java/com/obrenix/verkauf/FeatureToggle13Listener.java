/*
 * Toggles equipment flag 13 when its custom checkbox image is tapped. The flag in
 * checkedFlagsAusstattung is flipped and sitzverCheckbox shows the matching checked or unchecked
 * bitmap, so the image and the flag stay in step.
 */
package com.obrenix.verkauf;

import android.view.View;

/* FEATURE TOGGLE LISTENER (CHECKBOX TOGGLE) */

class FeatureToggle13Listener implements View.OnClickListener {
	final Ausstattung_und_Fahrzeugart ausstattung;

	FeatureToggle13Listener(Ausstattung_und_Fahrzeugart ausstattung) {
		this.ausstattung = ausstattung;
	}

	@Override
	public void onClick(View v) {
		if (ausstattung.checkedFlagsAusstattung[13]) {
			ausstattung.sitzverCheckbox
					.setImageBitmap(ausstattung.uncheckedBitmap);
			ausstattung.checkedFlagsAusstattung[13] = false;
		} else if (!ausstattung.checkedFlagsAusstattung[13]) {
			ausstattung.sitzverCheckbox
					.setImageBitmap(ausstattung.checkedBitmap);
			ausstattung.checkedFlagsAusstattung[13] = true;
		}
	}
}
