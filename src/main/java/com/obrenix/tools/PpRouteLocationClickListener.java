/*
 * Click listener that starts a location fetch on PP_Route_Zu_PP. It swaps the text for a progress
 * bar, greys out and disables btnReload and btnWeiter, sets modus to 1 and registers the page's
 * location listener with every provider the location manager reports.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

class PpRouteLocationClickListener implements View.OnClickListener {

   final ProgressBar progressBar;
   final TextView textView;
   final PP_Route_Zu_PP routePage;

   PpRouteLocationClickListener(PP_Route_Zu_PP d, ProgressBar p, TextView t) {
      routePage = d;
      progressBar = p;
      textView = t;
   }

   @Override
   public void onClick(View view) {
      progressBar.setVisibility(View.VISIBLE);
      textView.setVisibility(View.INVISIBLE);

      //disable buttons
      routePage.btnReload.setColorFilter(Color.argb(70, 255, 255, 255));
      routePage.btnReload.setEnabled(false);

      routePage.btnWeiter.setColorFilter(Color.argb(70, 255, 255, 255));
      routePage.btnWeiter.setEnabled(false);

      //load current position
      routePage.modus = 1;
      List<String> allAvailableProviders;
      allAvailableProviders = routePage.rh.locationManager.getAllProviders();
      // Register the listener with the Location Manager to receive location updates
      for (int i = 0; i < allAvailableProviders.size(); i++) {
         // Minimum time 0 and distance 0 ask for every update the provider delivers; with an empty
         // provider list nothing is registered, and nothing here re-enables the buttons.
         routePage.rh.locationManager.requestLocationUpdates(
               allAvailableProviders.get(i), 0, 0, routePage.rh.locationListener);
      }
   }
}
