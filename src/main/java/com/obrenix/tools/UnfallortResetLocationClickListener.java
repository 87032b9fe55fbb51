/*
 * Reload handler on the accident-location screen. It greys out and disables the reload and done
 * buttons, blanks the four address fields, and clears the saved street and latitude. It then
 * registers the tracker's location listener with every provider the LocationManager lists, so the
 * next fix starts a fresh lookup.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.List;

class UnfallortResetLocationClickListener implements View.OnClickListener {
    final Schadenmeldung_Unfallort activity;
    final TextView primaryTextView;
    final TextView secondaryTextView;
    final TextView thirdTextView;
    final TextView fourthTextView;

    UnfallortResetLocationClickListener(Schadenmeldung_Unfallort paramSchadenmeldung_Unfallort, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4) {
        this.activity = paramSchadenmeldung_Unfallort;
        this.primaryTextView = paramTextView1;
        this.secondaryTextView = paramTextView2;
        this.thirdTextView = paramTextView3;
        this.fourthTextView = paramTextView4;
    }

    public void onClick(View paramView) {
        // Alpha 70 white lightens the buttons while disabled. UnfallortLocationListener clears
        // this tint and re-enables the buttons after a successful lookup.
        this.activity.reloadButton.setColorFilter(Color.argb(70, 255, 255, 255));
        this.activity.reloadButton.setEnabled(false);
        this.activity.fertigButton.setColorFilter(Color.argb(70, 255, 255, 255));
        this.activity.fertigButton.setEnabled(false);
        this.primaryTextView.setText("");
        this.secondaryTextView.setText("");
        this.thirdTextView.setText("");
        this.fourthTextView.setText("");
        this.activity.latitude = 0.0D;
        this.activity.providersStarted = 1;
        // An empty strasse makes UnfallortLocationListener take the geocoding path instead of
        // reading saved coordinates.
        this.activity.strasse = "";
        List localList = this.activity.locationTracker.locationManager.getAllProviders();
        for (int i = 0; i < localList.size(); i++) {
            // A minimum time of 0 ms and distance of 0 m ask each provider for fixes as often as
            // it gives them. Listening on all of them lets whichever answers first drive the
            // lookup.
            this.activity.locationTracker.locationManager.requestLocationUpdates((String) localList.get(i), 0L, 0.0F, this.activity.locationTracker.locationListener);
        }
    }
}
