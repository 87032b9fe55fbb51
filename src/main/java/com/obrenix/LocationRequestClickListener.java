/*
 * Starts a location fix from VorschaltseiteMap. It shows the progress bar and hides the status
 * text. It greys out and disables the reload and next buttons, and sets loadingStarted to 1.
 * Finally it registers the RouteHelper's listener with every provider the location manager
 * reports, so fixes arrive at that listener.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

class LocationRequestClickListener implements View.OnClickListener
{
    final datenbank.RouteHelper locator;
    final ProgressBar progressBar;
    final TextView statusText;
    final VorschaltseiteMap map;

    LocationRequestClickListener( VorschaltseiteMap screen,
                                  ProgressBar pBar,
                                  TextView status,
                                  datenbank.RouteHelper gps )
    {
        this.map = screen;
        this.progressBar = pBar;
        this.statusText = status;
        this.locator = gps;
    }

    @Override
    public void onClick(View v)
    {
        progressBar.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.INVISIBLE);

        // A white filter at alpha 70 lightens both buttons as a disabled look. setEnabled(false)
        // keeps them from being tapped while the request runs.
        map.reloadButton.setColorFilter(Color.argb(70, 255, 255, 255));
        map.reloadButton.setEnabled(false);
        map.nextButton.setColorFilter(Color.argb(70, 255, 255, 255));
        map.nextButton.setEnabled(false);
        // Marks on the map screen that a location request is in progress.
        map.loadingStarted = 1;

        // Alle verfügbaren Location-Provider abrufen
        List<String> providers = locator.locationManager.getAllProviders();
        // Für jeden Provider wird die requestLocationUpdates Methode angesprochen
        for (int i = 0; i < providers.size(); i++)
        {
            // A minimum time and distance of 0 ask each provider for updates as often as it can
            // deliver them. The location permission must already be granted, or the platform
            // throws SecurityException.
            locator.locationManager.requestLocationUpdates(providers.get(i), 0, 0, locator.locationListener);
        }
    }
}
