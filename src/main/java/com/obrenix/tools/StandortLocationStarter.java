/*
 * On click, starts a location search. It shows the progress bar, hides the status text, sets
 * standort.ready to 1, and dims and disables both buttons before registering for updates from
 * every provider.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

class StandortLocationStarter implements View.OnClickListener {

    final PPStandort standort;
    final ProgressBar progressBar;
    final TextView statusText;

    StandortLocationStarter(PPStandort standort, ProgressBar progressBar, TextView statusText){
        this.standort = standort;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override
    public void onClick(View view) {
        this.progressBar.setVisibility(View.VISIBLE);
        this.statusText.setVisibility(View.INVISIBLE);

        this.standort.ready = 1;
        this.standort.btnReload.setColorFilter(Color.argb(70,255,255,255));
        this.standort.btnReload.setEnabled(false);
        this.standort.btnWeiter.setColorFilter(Color.argb(70,255,255,255));
        this.standort.btnWeiter.setEnabled(false);

        // getAllProviders includes disabled providers. minTime and minDistance of 0 ask each
        // provider for updates as often as it can deliver them, all sent to the same listener.
        List<String> providers = this.standort.rh.locationManager.getAllProviders();
        for (int x = 0; x < providers.size(); x++) {

            this.standort.rh.locationManager.requestLocationUpdates(providers.get(x),0,0,this.standort.rh.locationListener);
        }
    }
}
