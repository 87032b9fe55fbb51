/*
 * A dialog button listener whose click does nothing, so pressing the button only dismisses the
 * dialog.
 */
package datenbank;

import android.content.DialogInterface;

class IgnoreClickListener implements DialogInterface.OnClickListener {
    final RouteHelper routeHelper;

    IgnoreClickListener(RouteHelper nvRouteHelper)
    {
        routeHelper = nvRouteHelper;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
