/*
 * Dialog button handler with an empty body, so a press does nothing beyond the dialog's own
 * handling.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class VehicleSearchClickListener implements DialogInterface.OnClickListener {
    final Fahrzeugsuche.OptionsLoadTask searchDialog;

    VehicleSearchClickListener(Fahrzeugsuche.OptionsLoadTask searchDialog) {
        super();
        this.searchDialog = searchDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //no action
    }
}
