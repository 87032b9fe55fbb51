/*
 * Dialog button handler with an empty body, so a press does nothing beyond the dialog's own
 * handling.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class ParkingDialogClickListener implements DialogInterface.OnClickListener {
    final Parkplatzliste.LoadVehiclesTask parkingDialog;

    ParkingDialogClickListener(Parkplatzliste.LoadVehiclesTask parkingDialog) {
        super();
        this.parkingDialog = parkingDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //no action
    }
}
