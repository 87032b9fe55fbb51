/*
 * Receives broadcasts with the action UPDATE_MY_UI_false and passes the STD and MIN integer extras
 * to a ParkTimeUpdater run on the PPAnzeigen UI thread.
 */
package com.obrenix.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TimeUpdateReceiver extends BroadcastReceiver {
    final PPAnzeigen anzeigen;

    TimeUpdateReceiver(PPAnzeigen pPAnzeigen) {
        super();
        this.anzeigen = pPAnzeigen;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("UPDATE_MY_UI_false")) {
            // Both extras must be present, so the 0 defaults below never apply.
            if (intent.hasExtra("STD") && intent.hasExtra("MIN")) {
                int newHours = intent.getIntExtra("STD", 0);
                int newMinutes = intent.getIntExtra("MIN", 0);
                this.anzeigen.runOnUiThread(new ParkTimeUpdater(this, newHours, newMinutes));
            }
        }
    }
}
