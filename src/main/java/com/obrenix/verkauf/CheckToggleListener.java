/*
 * Click handler that toggles the fifth entry of checkedFlagsFahrzeugart on the shared
 * Ausstattung_und_Fahrzeugart object and swaps komImage between its checked and unchecked bitmaps
 * to match.
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckToggleListener implements View.OnClickListener {
	final Ausstattung_und_Fahrzeugart Ausstattung_und_Fahrzeugart;

	CheckToggleListener(Ausstattung_und_Fahrzeugart Ausstattung_und_Fahrzeugart) {
		this.Ausstattung_und_Fahrzeugart = Ausstattung_und_Fahrzeugart;
	}

	@Override
	public void onClick(View view) {
		// Index 4 is the only flag touched: true becomes false with the unchecked image, and false
		// becomes true with the checked one.
		if (Ausstattung_und_Fahrzeugart.checkedFlagsFahrzeugart[4] == true) {
			Ausstattung_und_Fahrzeugart.komImage.setImageBitmap(Ausstattung_und_Fahrzeugart.uncheckedBitmap);
			Ausstattung_und_Fahrzeugart.checkedFlagsFahrzeugart[4] = false;
		} else if (Ausstattung_und_Fahrzeugart.checkedFlagsFahrzeugart[4] == false) {
			Ausstattung_und_Fahrzeugart.komImage.setImageBitmap(Ausstattung_und_Fahrzeugart.checkedBitmap);
			Ausstattung_und_Fahrzeugart.checkedFlagsFahrzeugart[4] = true;
		}
	}
}
