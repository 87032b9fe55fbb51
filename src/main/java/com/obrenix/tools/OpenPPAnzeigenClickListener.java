/*
 * Leaves the route page for PPAnzeigen. It first stops the location updates running through
 * route.rh, so no further fixes arrive, and then starts the activity with a slide_right
 * transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class OpenPPAnzeigenClickListener implements android.view.View.OnClickListener {

    final PP_Route_Zu_PP route;

    OpenPPAnzeigenClickListener(PP_Route_Zu_PP route) {
        this.route = route;
    }

    public void onClick(View v) {
        route.rh.stopLocationUpdates();
        Intent pp_anzeigen = new Intent(route.getApplicationContext(), PPAnzeigen.class);
        NavigationActivity.navLaunched = 1;
        route.startActivity(pp_anzeigen);
        route.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
