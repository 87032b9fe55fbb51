/*
 * Ja button of the Wetter location question; it calls showLocationDialog on the Wetter activity,
 * reached through owner.owner.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class LocationConfirmListener implements DialogInterface.OnClickListener {
    final WetterLocationClickListener owner;

    LocationConfirmListener(WetterLocationClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        this.owner.owner.showLocationDialog();
    }
}
