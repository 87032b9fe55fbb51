/*
 * Handles location fixes for the accident-location screen. With no street stored, it takes the
 * fix's coordinates, centres the map and reverse-geocodes them over HTTP. It then fills four text
 * views and a map marker from the returned address. With a street stored, it reads the coordinates
 * from strasseParts and shows the saved street, country, postcode and town. A successful lookup
 * hides the progress bar, re-enables the buttons that UnfallortResetLocationClickListener
 * disables, and stops updates.
 */
package com.obrenix.tools;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.net.URL;
import java.util.LinkedHashMap;

import net.HttpPostClient;

import org.json.JSONArray;
import org.json.JSONObject;

class UnfallortLocationListener implements LocationListener {
    final Schadenmeldung_Unfallort owner;
    final TextView primaryTextView;
    final TextView secondaryTextView;
    final TextView thirdTextView;
    final TextView fourthTextView;
    final ProgressBar progressBar;

    UnfallortLocationListener(Schadenmeldung_Unfallort paramSchadenmeldung_Unfallort, TextView paramTextView1, TextView paramTextView2,
                              TextView paramTextView3, TextView paramTextView4, ProgressBar paramProgressBar) {
        this.owner = paramSchadenmeldung_Unfallort;
        this.primaryTextView = paramTextView1;
        this.secondaryTextView = paramTextView2;
        this.thirdTextView = paramTextView3;
        this.fourthTextView = paramTextView4;
        this.progressBar = paramProgressBar;
    }

    public void onLocationChanged(Location paramLocation) {
        // An empty strasse means there is no saved address. UnfallortResetLocationClickListener
        // sets this state before it asks for new fixes.
        if (this.owner.strasse.equals("")) {
            this.owner.latitude = paramLocation.getLatitude();
            this.owner.longitude = paramLocation.getLongitude();
        } else {
            try {
                // Entries 1 and 2 of strasseParts are parsed as latitude and longitude. Going
                // through Float narrows them, so 48.137154 is stored as about 48.13715.
                this.owner.latitude = Float.valueOf(this.owner.strasseParts[1]).floatValue();
                this.owner.longitude = Float.valueOf(this.owner.strasseParts[2]).floatValue();
            } catch (Exception localException1) {
                // A missing or unparsable entry falls back to 0,0 instead of aborting the
                // callback.
                this.owner.latitude = Float.valueOf("0").floatValue();
                this.owner.longitude = Float.valueOf("0").floatValue();
            }
        }
        // The map is initialised on each fix before its camera is moved just below.
        this.owner.locationTracker.initMap(this.owner.activity);
        LatLng position = new LatLng(this.owner.latitude, this.owner.longitude);
        // Zoom 15 frames the streets around the position.
        this.owner.locationTracker.map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15.0F));
        if (this.owner.strasse.equals("")) {
            try {
                HttpPostClient localHttpPostClient = new HttpPostClient();
                @SuppressWarnings({"rawtypes"})
                LinkedHashMap localLinkedHashMap = new LinkedHashMap();
                // Blocking call to the Google geocoding service with the current coordinates and
                // German-language results. It passes an empty LinkedHashMap.
                String str = localHttpPostClient.post(this.owner, new URL("http://maps.googleapis.com/maps/api/geocode/json?latlng=" + this.owner.latitude + "," + this.owner.longitude + "&sensor=false&hl=de"), localLinkedHashMap);
                // A null reply skips the update. Location updates keep running, so the next fix
                // tries again.
                if (str != null) {
                    JSONArray localJSONArray = new JSONObject(str).getJSONArray("results");
                    // Only the first result is used. An empty results array throws and lands in
                    // the catch below.
                    JSONObject localJSONObject = localJSONArray.getJSONObject(0);
                    String localAddress = localJSONObject.getString("formatted_address");
                    // formatted_address is split on commas. Index 0 goes to the first field and 2
                    // to the second, and index 1 is split on its first two spaces for the other two,
                    // so a town of several words stays whole.
                    this.owner.schadenorte = localAddress.split(",");
                    // Index 1 usually starts with a space after the comma, so postcode and town sit
                    // at positions 1 and 2 of this split, not 0 and 1.
                    this.owner.schadenorteNamen = this.owner.schadenorte[1].split(" ", 3);
                    // For a reply of the form street, postcode town, country, the views get the
                    // street, the country (with its leading space), the postcode and the town.
                    this.primaryTextView.setText(this.owner.schadenorte[0]);
                    this.secondaryTextView.setText(this.owner.schadenorte[2]);
                    this.thirdTextView.setText(this.owner.schadenorteNamen[1]);
                    this.fourthTextView.setText(this.owner.schadenorteNamen[2]);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(position);
                    // The marker title joins the same four parts with spaces, in the order street,
                    // country, postcode, town.
                    StringBuilder postcode = new StringBuilder();
                    postcode.append(this.owner.schadenorte[0]);
                    postcode.append(" ");
                    postcode.append(this.owner.schadenorte[2]);
                    postcode.append(" ");
                    postcode.append(this.owner.schadenorteNamen[1]);
                    postcode.append(" ");
                    postcode.append(this.owner.schadenorteNamen[2]);
                    markerOptions.title(postcode.toString());
                    markerOptions.snippet("Ihr Standort");
                    this.owner.locationTracker.map.addMarker(markerOptions);
                    // This point is reached only after a full parse. The progress bar is hidden
                    // and the reload and done buttons lose their grey tint and are enabled again.
                    this.progressBar.setVisibility(View.INVISIBLE);
                    this.owner.reloadButton.clearColorFilter();
                    this.owner.reloadButton.setEnabled(true);
                    this.owner.fertigButton.clearColorFilter();
                    this.owner.fertigButton.setEnabled(true);
                    // Updates stop only here, so a failed lookup keeps the listener running until
                    // one succeeds.
                    this.owner.locationTracker.stopLocationUpdates();
                }
            } catch (Exception localException2) {
                // Network, JSON and index errors, such as an address with fewer than three comma
                // parts, are printed and dropped. The buttons stay disabled and the next fix
                // retries.
                localException2.printStackTrace();
            }
        } else {
            // With a saved address the geocoding step is skipped. The views show the activity's
            // stored fields, and updates are not stopped on this path.
            this.primaryTextView.setText(this.owner.strasseParts[0]);
            this.secondaryTextView.setText(this.owner.land);
            this.thirdTextView.setText(this.owner.plz);
            this.fourthTextView.setText(this.owner.ort);
        }
    }

    /**
     * Provider and status changes are ignored; only new fixes drive this listener.
     */
    public void onProviderDisabled(String paramString) {
    }

    public void onProviderEnabled(String paramString) {
    }

    public void onStatusChanged(String paramString, int paramInt, Bundle paramBundle) {
    }
}
