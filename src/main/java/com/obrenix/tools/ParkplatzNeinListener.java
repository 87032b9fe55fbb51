/*
 * Handles the Nein button of the dialog built in PPAssistentNewSpotListener; its onClick is empty,
 * so only the dialog's own dismissal happens.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class ParkplatzNeinListener implements DialogInterface.OnClickListener {
    final PPAssistentNewSpotListener parkplatz;

    ParkplatzNeinListener(PPAssistentNewSpotListener parkplatz) {
        this.parkplatz = parkplatz;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
