/*
 * Same flow as the equipment button but with selection type "Fahrzeugart": the type is stored in
 * the shared app data, navigation is marked launched, and Ausstattung_und_Fahrzeugart opens with a
 * slide-left transition.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class FahrzeugartClickListener implements View.OnClickListener {

	final Fahrzeugsuche fahrzeugsuche;

	FahrzeugartClickListener(Fahrzeugsuche fahrzeugsuche) {
		this.fahrzeugsuche = fahrzeugsuche;
	}

	@Override
	public void onClick(View v) {
		fahrzeugsuche.appData.setSelectionType("Fahrzeugart");

		Intent myIntent = new Intent(v.getContext(),
				Ausstattung_und_Fahrzeugart.class);
		NavigationActivity.navLaunched = 1;
		fahrzeugsuche.startActivity(myIntent);
		fahrzeugsuche.overridePendingTransition(R.anim.slide_left,
				R.anim.push_left_out);
	}
}
