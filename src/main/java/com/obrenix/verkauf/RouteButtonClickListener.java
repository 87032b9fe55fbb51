/*
 * Click listener that hands the location's address to the map screen and opens it, or shows an
 * error toast when the location data cannot be read.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obrenix.NavigationActivity;
import com.obrenix.VorschaltseiteMap;
import com.kbm.R;

import org.json.JSONException;

class RouteButtonClickListener implements View.OnClickListener {
    final Detail detail;

    RouteButtonClickListener(Detail detail) {
        this.detail = detail;
    }

	public void onClick(View v) {
		try {
			// Builds one string of street and house number joined by a space, then zip and city
			// each after a comma; a missing key throws before setMapValues runs, so nothing is
			// stored or opened.
			detail.appData.setMapValues(new String[] { detail.standortObject.getString("strasse") + " "+detail.standortObject.getString("hausnummer")+","+detail.standortObject.getString("plz")+","+detail.standortObject.getString("ort") }, new int[] { 1 });
			Intent intent = new Intent(detail, VorschaltseiteMap.class);
			NavigationActivity.navLaunched=1;
	        detail.orientationListener.disable();
			detail.startActivity(intent);
			detail.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(detail, "Fehler bei Übertragung der Standortinformationen!", Toast.LENGTH_LONG).show();
		}
	}
}
