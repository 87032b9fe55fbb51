/*
 * Opens the Inzahlungnahme screen from its preceding page, first setting the shared navLaunched
 * flag to 1, and slides the new screen in from the left.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class VorseiteInzahlungnahmeNavigateClickListener implements View.OnClickListener {
	final VorseiteInzahlungnahme vorseiteInzahlungnahme;

	VorseiteInzahlungnahmeNavigateClickListener(VorseiteInzahlungnahme base) {
		vorseiteInzahlungnahme = base;
	}
	@Override public void onClick(View v) {
		// Navigate to the Inzahlungnahme screen
		Intent intent = new Intent(vorseiteInzahlungnahme.getApplicationContext(),
				Inzahlungnahme.class);
		NavigationActivity.navLaunched = 1;
		vorseiteInzahlungnahme.startActivity(intent);
		// Called right after startActivity so this slide applies to that start and not to a later
		// one.
		vorseiteInzahlungnahme.overridePendingTransition(R.anim.slide_left,
				R.anim.push_left_out);

	}
}
