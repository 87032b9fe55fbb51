/*
 * Turns each location fix on the route page into a displayed address. It saves the coordinates as
 * strings in myPrefs, asks a reverse-geocoding web service for the address, and shows the first
 * two comma-separated parts of the first result. On success it also stores that text in the static
 * PP_Route_Zu_PP.placeholder, stops the updates and re-enables btnReload and btnWeiter. A failure
 * is only printed, so updates keep running and the next fix tries again.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.SharedPreferences;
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

import org.json.JSONArray;
import org.json.JSONObject;

class RouteLocationListener implements LocationListener {

    final PP_Route_Zu_PP route;
    final TextView addressView;
    final ProgressBar progressBar;

    RouteLocationListener(PP_Route_Zu_PP route, TextView addressView, ProgressBar progressBar) {
        this.route = route;
        this.addressView = addressView;
        this.progressBar = progressBar;
    }

    public void onLocationChanged(Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        SharedPreferences sharedPref = route.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Concatenation stores the coordinates as decimal strings, for example 52.5 becomes
        // "52.5".
        editor.putString("latFrom", "" + lat);
        editor.putString("lngFrom", "" + lng);
        editor.putBoolean("active", true);
        editor.commit();
        try {
            HttpPostClient postClient = new HttpPostClient();
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            // The request is posted with an empty parameter map; every input travels in the query
            // string.
            URL latLngLookup = new URL("https://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&sensor=false");
            String response = postClient.post(route, latLngLookup, params);
            // A null response skips the update silently, so the progress bar stays visible until a
            // later fix succeeds.
            if (response != null) {
                JSONObject resultsObject = new JSONObject(response);
                JSONArray resultsArray = resultsObject.getJSONArray("results");
                JSONObject firstObject = resultsArray.getJSONObject(0);
                String address = firstObject.getString("formatted_address");
                // For "Street 1, Town, Country" this gives "Street 1" and " Town", which join as
                // "Street 1 Town"; an address without a comma, or an empty results array, throws
                // and lands in the catch.
                String[] separatedAddress = address.split(",");
                PP_Route_Zu_PP.placeholder = separatedAddress[0] + separatedAddress[1];
                addressView.setText(PP_Route_Zu_PP.placeholder);
                addressView.setSingleLine(true);
                addressView.setEllipsize(TextUtils.TruncateAt.END);
                progressBar.setVisibility(View.INVISIBLE);
                addressView.setVisibility(View.VISIBLE);
                // Updates stop only after a successful lookup, and the buttons unlock at the same
                // point.
                route.rh.stopLocationUpdates();
                route.btnReload.clearColorFilter();
                route.btnReload.setEnabled(true);
                route.btnWeiter.clearColorFilter();
                route.btnWeiter.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onProviderDisabled(String provider) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
