/*
 * Makes the navigation background visible and then calls toggleNavigation, so the backdrop is in
 * place before the navigation changes state.
 */
package com.obrenix.verkauf;

import android.view.View;

class VorseiteInzahlungnahmeShowClickListener implements View.OnClickListener {
	final VorseiteInzahlungnahme vorseiteInzahlungnahme;

	VorseiteInzahlungnahmeShowClickListener(VorseiteInzahlungnahme base) {
		vorseiteInzahlungnahme = base;
	}
	@Override public void onClick(View v) {
		// Show the navigation background, then the content
		vorseiteInzahlungnahme.navigationBackground.setVisibility(View.VISIBLE);
		vorseiteInzahlungnahme.toggleNavigation();
	}
}
