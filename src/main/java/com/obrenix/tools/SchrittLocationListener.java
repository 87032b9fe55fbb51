/*
 * Reverse-geocodes each location update for the Schritt_1 screen with the same request as the
 * Notruf listener and takes results[0].formatted_address. On success the address goes to appData.n
 * together with index 4, replaces the progress bar in addressView, and addressLocator is stopped.
 * On a null response or any error nothing changes and the next update tries again.
 */
package com.obrenix.tools;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.net.URL;
import java.util.LinkedHashMap;

import net.HttpPostClient;

import org.json.JSONObject;

/**
 * Location listener of the first-steps page: turns a fix into the street address (reverse
 * geocoding), shows it and keeps it in slot 4 of the form data for the next visit.
 */
class SchrittLocationListener implements LocationListener {
    final Schritt_1 schritt;
    final TextView addressView;
    final ProgressBar progressBar;

    SchrittLocationListener(Schritt_1 schritt, TextView addressView, ProgressBar progressBar) {
        this.schritt = schritt;
        this.addressView = addressView;
        this.progressBar = progressBar;
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            String response = new HttpPostClient().post(schritt, new URL("http://maps.googleapis.com/maps/api/geocode/json?latlng="
                    + location.getLatitude() + "," + location.getLongitude() + "&sensor=false"), new LinkedHashMap<String, Object>());
            if (response != null) {
                // A response with an empty results list throws here, before appData or any view is
                // touched.
                String address = new JSONObject(response).getJSONArray("results").getJSONObject(0).getString("formatted_address");
                schritt.appData.n(new String[] {address}, new int[] {4});
                addressView.setText(address);
                // One line with an end ellipsis keeps a long address in a single row, cut off at
                // the right.
                addressView.setSingleLine(true);
                addressView.setEllipsize(TextUtils.TruncateAt.END);
                progressBar.setVisibility(View.INVISIBLE);
                addressView.setVisibility(View.VISIBLE);
                // Reached only on success, so after a failed lookup the updates keep running.
                schritt.addressLocator.stopLocationUpdates();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
