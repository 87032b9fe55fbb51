/*
 * Handles the "Nein" button of the parking save dialog by doing nothing. The AlertDialog dismisses
 * itself after the button press.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class ParkplatzSaveCancelListener implements DialogInterface.OnClickListener {

    final ParkplatzSaveConfirm owner;

    ParkplatzSaveCancelListener(ParkplatzSaveConfirm owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ABBRECHEN euer Gnaden
    }
}
