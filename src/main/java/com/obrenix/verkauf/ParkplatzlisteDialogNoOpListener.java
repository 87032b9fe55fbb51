/*
 * Empty dialog button handler for Parkplatzliste; the click does no work beyond what the dialog
 * does on its own.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class ParkplatzlisteDialogNoOpListener implements DialogInterface.OnClickListener {
    final Parkplatzliste parkplatzliste;

    ParkplatzlisteDialogNoOpListener(Parkplatzliste pa) {
        parkplatzliste = pa;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
