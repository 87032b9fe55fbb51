/*
 * Saves the chosen position from PPStandort into the private "myPrefs" preferences, marks it
 * active and returns to PPDetailEinstellen with a slide-left transition.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PPStandortSaveClickListener implements View.OnClickListener {
	final PPStandort standort;

	PPStandortSaveClickListener(final PPStandort pstandort) {
		standort = pstandort;
	}

	@Override
	public void onClick(View v) {
		final SharedPreferences settings = standort.getSharedPreferences(
				"myPrefs", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = settings.edit();
		// Coordinates are stored as strings built by concatenation (52.52 becomes "52.52"), so
		// code that reads them must parse them back.
		editor.putString("latTo", "" + standort.latitude);
		editor.putString("lngTo", "" + standort.longitude);
		editor.putBoolean("active", true);
		// commit() writes synchronously, so the values are stored before the next screen is
		// started.
		editor.commit();
		final Intent intent = new Intent(v.getContext(), PPDetailEinstellen.class);
		NavigationActivity.navLaunched = 1;
		standort.startActivity(intent);
		standort.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
	}
}
