/*
 * Shows a first-aid notice in an AlertDialog built on the Schadenmeldung_Seite_Eins activity. Its
 * single Okay button uses Seite1FirstAidDismiss, which takes no action, so pressing it just closes
 * the dialog. A new dialog is built on every click.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class Seite1FirstAidClick implements View.OnClickListener {

    final Schadenmeldung_Seite_Eins seite1;

    Seite1FirstAidClick(Schadenmeldung_Seite_Eins seite1){
        this.seite1 = seite1;
    }

    @Override
    public void onClick(View v) {
        AlertDialog alert = new AlertDialog.Builder(this.seite1).create();
        alert.setTitle("Hinweis");
        alert.setMessage("Wenn Personen verletzt wurden, leisten Sie bitte Erste Hilfe und verständigen Sie den Notarzt.");
        alert.setButton("Okay", new Seite1FirstAidDismiss(this));
        alert.setIcon(R.drawable.mylauncher);
        alert.show();
    }
}
