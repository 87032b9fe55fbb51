/*
 * Opens Schadenmeldung_Gesp from Vorseite_Schadenmeldung only when the saved entries read from the
 * database have non-null items at positions 0 and 2.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.util.ArrayList;

class VorseiteGespClickListener implements View.OnClickListener {
	final Vorseite_Schadenmeldung vorseite;

	VorseiteGespClickListener(final Vorseite_Schadenmeldung paramVorseite) {
		vorseite = paramVorseite;
	}

	@Override
	public void onClick(final View view) {
		final ArrayList<String[]> getSeiteUAF = vorseite.db.getSavedEntries();
		// The list must have at least three items; a shorter list makes get(2) throw.
		if (getSeiteUAF.get(2) != null && getSeiteUAF.get(0) != null) {
			final Intent intent = new Intent(vorseite.getApplicationContext(),
					Schadenmeldung_Gesp.class);
			NavigationActivity.navLaunched = 1;
			vorseite.startActivity(intent);
			vorseite.overridePendingTransition(R.anim.slide_left,
					R.anim.push_left_out);
		}
	}
}
