/*
 * On each tap, builds a new dialog on the PPAssistent screen asking whether to create a new
 * parking spot; Ja is handed to PPDialogResetListener and Nein to ParkplatzNeinListener, and both
 * receive this listener.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class PPAssistentNewSpotListener implements View.OnClickListener {
    final PPAssistent ppAssistent;

    PPAssistentNewSpotListener(PPAssistent ppAssistent) {
        this.ppAssistent = ppAssistent;
    }

    @Override
    public void onClick(View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(this.ppAssistent).create();
        alertDialog.setTitle("Parkplatz");
        alertDialog.setMessage("Wollen Sie einen neuen Parkplatz anlegen?");
        alertDialog.setButton("Ja", new PPDialogResetListener(this));
        alertDialog.setButton2("Nein", new ParkplatzNeinListener(this));
        alertDialog.setIcon(R.drawable.mylauncher);
        alertDialog.show();
    }
}
