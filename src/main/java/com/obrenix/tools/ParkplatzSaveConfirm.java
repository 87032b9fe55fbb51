/*
 * On click, asks in an AlertDialog whether to save the parking spot. The yes button goes to
 * ParkplatzSaveYesListener, which reaches the activity through this object's einstellen field. The
 * no button goes to a listener that takes no action.
 */
package com.obrenix.tools;

import android.view.View;

import com.kbm.R;

class ParkplatzSaveConfirm implements View.OnClickListener {

    final PPDetailEinstellen einstellen;

    ParkplatzSaveConfirm(PPDetailEinstellen einstellen){
        this.einstellen = einstellen;
    }

    @Override
    public void onClick(View v) {
        android.app.AlertDialog alert = new android.app.AlertDialog.Builder(this.einstellen).create();
        alert.setTitle("Parkplatz");
        alert.setMessage("Wollen Sie diesen Parkplatz speichern?");
        alert.setButton("Ja", new ParkplatzSaveYesListener(this));
        alert.setButton2("Nein", new ParkplatzSaveCancelListener(this));
        alert.setIcon(R.drawable.mylauncher);
        alert.show();
    }
}
