/*
 * On each click, shows spaceLayout and toggles the route page's navigation.
 */
package com.obrenix.tools;

import android.view.View;

class RouteShowClickListener implements View.OnClickListener {

    final PP_Route_Zu_PP route;

    RouteShowClickListener(PP_Route_Zu_PP route) {
        this.route = route;
    }

    public void onClick(View v) {
        route.spaceLayout.setVisibility(View.VISIBLE);
        route.toggleNavigation();
    }
}
