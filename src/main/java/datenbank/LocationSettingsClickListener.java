/*
 * A dialog button listener that resets NavigationActivity.navLaunched to 0 and then, through the
 * RouteHelper's activity, opens the system location source settings screen for a result with
 * request code 1.
 */
package datenbank;

import android.content.DialogInterface;
import android.content.Intent;

import com.obrenix.NavigationActivity;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    final RouteHelper routeHelper;

    LocationSettingsClickListener(RouteHelper nvRouteHelper)
    {
        routeHelper = nvRouteHelper;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        NavigationActivity.navLaunched = 0;
        routeHelper.activity.startActivityForResult(intent, 1);
    }
}
