/*
 * Starts a new damage report. It clears the saved form data on Vorseite_Schadenmeldung, resets
 * Schadenmeldung_Seite_Eins.imageCleanupState to 0, sets navLaunched to 1 and opens
 * Schadenmeldung_Seite_Eins with a slide-left transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class VorseiteWeiterClickListener implements View.OnClickListener {
	final Vorseite_Schadenmeldung vorseite;

	VorseiteWeiterClickListener(final Vorseite_Schadenmeldung paramVorseite) {
		vorseite = paramVorseite;
	}

	@Override
	public void onClick(final View view) {
		vorseite.clearSavedFormData();
		Schadenmeldung_Seite_Eins.imageCleanupState = 0;
		final Intent intent = new Intent(vorseite.getApplicationContext(),
				Schadenmeldung_Seite_Eins.class);
		NavigationActivity.navLaunched = 1;
		vorseite.startActivity(intent);
		vorseite.overridePendingTransition(R.anim.slide_left,
				R.anim.push_left_out);
	}
}
