/*
 * A one-shot map camera listener. On the first camera change after it is registered, it moves the
 * RouteHelper's map so the given bounds fit with padding, and then removes itself as the listener.
 */
package datenbank;

class RouteBoundsCallback implements com.google.android.gms.maps.GoogleMap.OnCameraChangeListener {
    final RouteHelper routeHelper;
    final com.google.android.gms.maps.model.LatLngBounds bounds;

    RouteBoundsCallback(RouteHelper nvRouteHelper, com.google.android.gms.maps.model.LatLngBounds routeBounds)
    {
        routeHelper = nvRouteHelper;
        bounds = routeBounds;
    }

    @Override
    public void onCameraChange(com.google.android.gms.maps.model.CameraPosition position)
    {
        // The padding is 50 scaled by the density that showRoute stored; at density 2.0 that is
        // 100 pixels on each side.
        routeHelper.map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, (int)(routeHelper.density * 50F)));
        // fit the bounds only once, then unregister
        routeHelper.map.setOnCameraChangeListener(null);
    }
}
