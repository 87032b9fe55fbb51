/*
 * Opens the equipment and vehicle-type selection screen in "Ausstattungen" mode. onClick stores
 * the selection type in the shared app data, marks navigation as launched, then starts
 * Ausstattung_und_Fahrzeugart with a slide-left transition.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class AusstattungButtonListener implements View.OnClickListener {

	final Fahrzeugsuche fahrzeugsuche;

	AusstattungButtonListener(Fahrzeugsuche fahrzeugsuche) {
		this.fahrzeugsuche = fahrzeugsuche;
	}

	@Override
	public void onClick(View v) {

		// Written before startActivity, so the value is already set when the new screen is
		// created.
		fahrzeugsuche.appData.setSelectionType("Ausstattungen");

		Intent myIntent = new Intent(v.getContext(),
				Ausstattung_und_Fahrzeugart.class);
		NavigationActivity.navLaunched = 1;
		fahrzeugsuche.startActivity(myIntent);
		fahrzeugsuche.overridePendingTransition(R.anim.slide_left,
				R.anim.push_left_out);
	}
}
