/*
 * Reverse-geocodes each location update for the Notruf screen: the coordinates go into the query
 * of a post with an empty form, and the first result's formatted_address replaces the progress bar
 * in tvAddress. On success the map button is bound to the same coordinates and
 * activity.rout.stopLocationUpdates() is called. A null response or any error leaves the screen as
 * it is, and the next update tries again.
 */
package com.obrenix.tools;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import java.net.URL;
import java.util.LinkedHashMap;

import net.HttpPostClient;

import org.json.JSONObject;

/**
 * Location listener of the emergency screen: turns a fix into the street address (reverse
 * geocoding), shows it instead of the progress bar and points the map button at that position.
 */
class LocationUpdateListener implements LocationListener {
    final Notruf activity;
    final ProgressBar progressBar;

    LocationUpdateListener(Notruf activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onLocationChanged(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        try {
            String response = new HttpPostClient().post(activity, new URL("http://maps.googleapis.com/maps/api/geocode/json?latlng="
                    + latitude + "," + longitude + "&sensor=false"), new LinkedHashMap<String, Object>());
            if (response != null) {
                // An empty results array makes getJSONObject(0) throw; the catch only prints it,
                // so the spinner stays visible.
                String address = new JSONObject(response).getJSONArray("results").getJSONObject(0).getString("formatted_address");
                activity.tvAddress.setText(address);
                progressBar.setVisibility(View.INVISIBLE);
                activity.tvAddress.setVisibility(View.VISIBLE);
                // The locals of this update are passed, so the map opens the very position that
                // produced the shown address.
                activity.bMapButton.setOnClickListener(new NavigationClickListener(this, latitude, longitude));
                activity.rout.stopLocationUpdates();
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
