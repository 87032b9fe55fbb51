package com.obrenix.tools;

import android.view.View;

/**
 * Click handler for the route map's menu button that opens or closes navigation.
 */
class RouteMapClickListener implements View.OnClickListener {

    final PP_Route_Map routeMap;

    RouteMapClickListener(PP_Route_Map map) {
        routeMap = map;
    }

    @Override
    public void onClick(View v) {
        // Bring the navigation background to the front
        routeMap.navigationBackground.setVisibility(View.VISIBLE);
        // Show / hide navigation ListView
        routeMap.toggleNavigation();
    }
}
