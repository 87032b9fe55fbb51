/*
 * Runs when the user confirms saving a parking spot, branching on the static
 * PPDetail_Parkzeit.photoSaved flag.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.kbm.R;

class ParkplatzSaveYesListener implements DialogInterface.OnClickListener {

    final ParkplatzSaveConfirm owner;

    ParkplatzSaveYesListener(ParkplatzSaveConfirm owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the value 1 calls showRestlaufzeitPopup. Any other value shows a plain saved
        // confirmation, whose Okay button is handled by PPDetailAssistentDialogOkListener.
        if (PPDetail_Parkzeit.photoSaved == 1) {
            this.owner.einstellen.showRestlaufzeitPopup();

        } else {

            AlertDialog alert = new AlertDialog.Builder(this.owner.einstellen).create();
            alert.setTitle("Parkplatz");
            alert.setMessage("Der Parkplatz wurde gespeichert!");
            alert.setButton("Okay", new PPDetailAssistentDialogOkListener(this));
            alert.setIcon(R.drawable.mylauncher);
            alert.show();
        }
    }
}
