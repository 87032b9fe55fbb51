/*
 * Moves from the accident-location step to Schadenmeldung_Seite_Drei once a position is known. It
 * records a value through appData, stops location tracking and saves the street, postal code,
 * place and country entries into "myPrefs" before opening the next screen.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class UnfallortWeiterClickListener implements View.OnClickListener {
	final Schadenmeldung_Unfallort unfallort;

	UnfallortWeiterClickListener(final Schadenmeldung_Unfallort punfallort) {
		unfallort = punfallort;
	}

	@Override
	public void onClick(final View view) {
		// Only a nonzero latitude passes, so a position still at 0 keeps the user on this screen.
		if (!("" + unfallort.latitude).equals("") && unfallort.latitude != 0) {
			unfallort.appData.setValues(new String[]{"1"}, new int[]{2});
			unfallort.locationTracker.stopLocationUpdates();
			// The street entry and the coordinates are joined with semicolons, for example "Main
			// St;52.5;13.4".
			final String str = unfallort.schadenorte[0] + ";"
					+ unfallort.latitude + ";" + unfallort.longitude;

			final SharedPreferences settings = unfallort.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = settings.edit();
			editor.putString("schadenmeldung_ort_strasse", str);
			// schadenorteNamen and schadenorte must each have at least three entries.
			editor.putString("schadenmeldung_ort_plz", unfallort.schadenorteNamen[1]);
			editor.putString("schadenmeldung_ort_ort", unfallort.schadenorteNamen[2]);
			editor.putString("schadenmeldung_ort_land", unfallort.schadenorte[2]);
			editor.commit();
			final Intent intent = new Intent(unfallort.getApplicationContext(), Schadenmeldung_Seite_Drei.class);
			NavigationActivity.navLaunched = 1;
			unfallort.startActivity(intent);
			unfallort.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
		}
	}
}
