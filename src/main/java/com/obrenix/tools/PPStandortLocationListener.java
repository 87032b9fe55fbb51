/*
 * Reacts to each location fix for the PPStandort screen. It stores the coordinates on that screen,
 * prepares and centres its map, then resolves the position to an address through the Google
 * Geocoding web service. On success it shows the address in the label and as a marker title, swaps
 * the progress bar for the label, re-enables the reload and continue buttons and stops location
 * updates. Any failure is caught and printed.
 */
package com.obrenix.tools;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import net.HttpPostClient;

import org.json.JSONArray;
import org.json.JSONObject;

class PPStandortLocationListener implements LocationListener {
	final PPStandort standort;
	final TextView view;
	final ProgressBar progressBar;

	PPStandortLocationListener(final PPStandort pstandort,
			final TextView pview,
			final ProgressBar pprogressBar) {
		standort = pstandort;
		view = pview;
		progressBar = pprogressBar;
	}

	@Override
	public void onLocationChanged(final Location location) {
		standort.latitude = location.getLatitude();
		standort.longitude = location.getLongitude();
		standort.rh.initMap(standort.context);
        final LatLng LatLong = new LatLng(standort.latitude, standort.longitude);
        // The camera moves at zoom level 15 before any address is known, so the map follows the
        // fix even if geocoding fails.
        standort.rh.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLong, 15));
		try {
			final HttpPostClient client = new HttpPostClient();

			// The request sends an empty form body; the coordinates travel only in the URL query.
			final Map<String, String> body = new LinkedHashMap<String, String>();
			// reverse geocoding of the current position
			final String responseStatus = client.post(standort, new URL("http://maps.googleapis.com/maps/api/geocode/json?latlng="
							+ standort.latitude + "," + standort.longitude + "&sensor=false"), body);

			System.out.println("CHECK" + "===" + "http://maps.googleapis.com/maps/api/geocode/json?latlng="
							+ standort.latitude + ","
							+ standort.longitude + "&sensor=false" + "LINE=" + responseStatus);
			// A null response skips the update, so the spinner stays visible and location updates
			// keep running for the next fix.
			if (responseStatus != null) {
				final JSONObject jsob = new JSONObject(responseStatus);
				final JSONArray jsArray = jsob.getJSONArray("results");
				// An empty results array makes getJSONObject(0) throw; the catch below prints the
				// error and the screen stays in its loading state.
				final JSONObject tmp = jsArray.getJSONObject(0);
				final String address = tmp.getString("formatted_address");
				final String[] parts = address.split(",");
				// Joins the first two comma-separated parts with no separator: "Street 1, 12345
				// Town, Country" becomes "Street 1 12345 Town". An address with no comma throws
				// here and is caught.
				final String loc = parts[0] + parts[1];

				view.setText(loc);
				// The map is cleared first so that only the current marker remains.
				standort.rh.map.clear();
                final MarkerOptions myMarker = new MarkerOptions();
                myMarker.position(LatLong);
                myMarker.title(loc);
                myMarker.snippet("Ihr Standort");
                standort.rh.map.addMarker(myMarker);

				view.setSingleLine(true);
				view.setEllipsize(TextUtils.TruncateAt.END);
				progressBar.setVisibility(View.INVISIBLE);
				view.setVisibility(View.VISIBLE);

				standort.btnReload.clearColorFilter();
				standort.btnReload.setEnabled(true);

				standort.btnWeiter.clearColorFilter();
				standort.btnWeiter.setEnabled(true);

				// Updates stop only after a successful lookup, so a failed lookup is retried on
				// the next fix.
				standort.rh.stopLocationUpdates();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStatusChanged(final String provider, final int status, final Bundle extras) {
	}

	@Override
	public void onProviderEnabled(final String provider) {
	}

	@Override
	public void onProviderDisabled(final String provider) {
	}
}
