/*
 * Asks for confirmation before the Probefahrt form is cleared: a click opens a dialog whose "Ja"
 * button runs ResetFormDialogListener and whose "Nein" button does nothing.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class TestDriveDeleteFormClickListener implements View.OnClickListener {
    final Probefahrt testDrive;

    TestDriveDeleteFormClickListener(Probefahrt probefahrt) {
        this.testDrive = probefahrt;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(this.testDrive).create();
        dialog.setTitle("Serviceformular");
        dialog.setMessage("Wollen Sie das aktuelle Formular wirklich löschen?");
        // setButton and setButton2 fill the positive and negative button slots of the older
        // AlertDialog API.
        dialog.setButton("Ja", new ResetFormDialogListener(this));
        dialog.setButton2("Nein", new DialogNoopClickListener(this));
        dialog.setIcon(R.drawable.mylauncher);
        dialog.show();
    }
}
