/*
 * Dialog confirm handler that leaves Detail for the Fahrzeugliste activity and sets
 * NavigationActivity.navLaunched to 1 first.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;
import android.content.Intent;

import com.obrenix.NavigationActivity;

class DetailConfirmListener implements DialogInterface.OnClickListener {
    final Detail detail;

    DetailConfirmListener(Detail d) {
        detail = d;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(detail, Fahrzeugliste.class);
        NavigationActivity.navLaunched = 1;

        // Orientation callbacks are turned off before the switch, so Detail stops reacting once it
        // is left.
        detail.orientationListener.disable();

        detail.startActivity(intent);
        // Zero enter and exit animations, set right after startActivity, make the switch instant.
        detail.overridePendingTransition(0, 0);
    };
}
