/*
 * Turns each location fix into a short address for the map start screen. The fix's latitude and
 * longitude are first stored in the screen's settings at indices 2 and 3, then read back to build
 * a reverse-geocoding request to the Google geocoding JSON service. On a non-null reply, the first
 * two comma parts of the first result become the address, stored at index 0 and shown in place of
 * the progress bar; location updates then stop and the reload and next buttons are re-enabled. Any
 * exception is printed and leaves the screen as it was.
 */
package com.obrenix;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.net.URL;
import java.util.LinkedHashMap;

import datenbank.RouteHelper;
import net.HttpPostClient;

import org.json.JSONObject;

class GeocodingLocationListener implements LocationListener {

  final VorschaltseiteMap map;
  final TextView addressView;
  final ProgressBar progressBar;
  final RouteHelper database;

  GeocodingLocationListener(VorschaltseiteMap paramVorschaltseiteMap, TextView paramTextView,
                            ProgressBar paramProgressBar, RouteHelper paramSQLDatabaseHelper) {
    this.map = paramVorschaltseiteMap;
    this.addressView = paramTextView;
    this.progressBar = paramProgressBar;
    this.database = paramSQLDatabaseHelper;
  }

  @Override
  public void onLocationChanged(Location paramLocation) {

    String[] strArr1 = new String[2];
    strArr1[0] = "" + paramLocation.getLatitude();
    strArr1[1] = "" + paramLocation.getLongitude();

    int[] intArr1 = new int[2];
    intArr1[0] = 2;
    intArr1[1] = 3;

    this.map.settings.setLocationValues(strArr1, intArr1);

    try {
      HttpPostClient localHttpPostClient = new HttpPostClient();

      // The coordinates in the URL come from settings indices 2 and 3, so the request depends on
      // the write just above.
      String str1 = localHttpPostClient.post(this.map,
          new URL("http://maps.googleapis.com/maps/api/geocode/json?latlng=" + this.map.settings.getLocationValues()[2] + ","
              + this.map.settings.getLocationValues()[3] + "&sensor=false"), new LinkedHashMap<String, String>());
      String adresse;

      if(str1 != null) {
        JSONObject localJSONObject = new JSONObject(str1);

        String[] strArr2 = localJSONObject.getJSONArray("results").getJSONObject(0)
            .getString("formatted_address").split(",");
        // Parts are joined with no separator but keep their leading space: "Main St 1, 12345 Town,
        // Country" gives "Main St 1 12345 Town".
        adresse = strArr2[0] + strArr2[1];

        String[] strArr3 = new String[1];
        strArr3[0] = adresse;

        int[] intArr3 = new int[1];
        intArr3[0] = 0;

        this.map.settings.setLocationValues(strArr3, intArr3);
        this.addressView.setText(adresse);
        this.addressView.setSingleLine(true);
        this.addressView.setEllipsize(TextUtils.TruncateAt.END);
        this.progressBar.setVisibility(View.INVISIBLE);
        this.addressView.setVisibility(View.VISIBLE);

        /* stop GPS listener */
        this.database.stopLocationUpdates();

        this.map.reloadButton.clearColorFilter();
        this.map.reloadButton.setEnabled(true);
        this.map.nextButton.clearColorFilter();
        this.map.nextButton.setEnabled(true);
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  @Override
  public void onProviderDisabled(String provider) {}

  @Override
  public void onProviderEnabled(String provider) {}

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {}
}
