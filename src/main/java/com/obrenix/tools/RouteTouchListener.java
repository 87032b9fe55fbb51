/*
 * Stops the route page's location updates on any touch, so further fixes no longer replace the
 * address.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class RouteTouchListener implements View.OnTouchListener {

    final PP_Route_Zu_PP route;

    RouteTouchListener(PP_Route_Zu_PP route) {
        this.route = route;
    }

    public boolean onTouch(View v, MotionEvent event) {
        route.rh.stopLocationUpdates();
        if (!NavigationActivity.navOpen) {
            event.getAction();
        }
        // Returning false lets the view still process the touch normally.
        return false;
    }
}
