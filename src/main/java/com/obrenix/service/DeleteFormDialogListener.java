/*
 * Asks for confirmation before the Servicetermin form is cleared, building a fresh dialog on each
 * tap.
 */
package com.obrenix.service;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class DeleteFormDialogListener implements View.OnClickListener {
    final Servicetermin screen;

    DeleteFormDialogListener(Servicetermin servicetermin) {
        this.screen = servicetermin;
    }

    @Override
    public void onClick(View v) {
        AlertDialog deleteDialog = new AlertDialog.Builder(this.screen).create();
        deleteDialog.setTitle("Serviceformular");
        deleteDialog.setMessage("Wollen Sie das aktuelle Formular wirklich löschen?");
        // setButton and setButton2 are the older AlertDialog calls for the positive and negative
        // buttons: Ja runs FormResetDialogClick, Nein runs a listener that does nothing.
        deleteDialog.setButton("Ja", new FormResetDialogClick(this));
        deleteDialog.setButton2("Nein", new DeleteDialogNoListener(this));
        deleteDialog.setIcon(R.drawable.mylauncher);
        deleteDialog.show();
    }
}
