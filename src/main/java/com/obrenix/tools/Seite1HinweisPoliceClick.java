/*
 * Shows a notice advising the user to call the police, in an AlertDialog built on the
 * Schadenmeldung_Seite_Eins activity. Its one Okay button is handled by DialogOwnerOkListener.
 * Each click creates and shows a new dialog.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class Seite1HinweisPoliceClick implements View.OnClickListener {

    final Schadenmeldung_Seite_Eins seite1;

    Seite1HinweisPoliceClick(Schadenmeldung_Seite_Eins seite1){
        this.seite1 = seite1;
    }

    @Override
    public void onClick(View v) {
        AlertDialog alert = new AlertDialog.Builder(this.seite1).create();
        alert.setTitle("Hinweis");
        alert.setMessage("Bei Personen- und Sachschäden sollten Sie zu Ihrer eigenen Sicherheit die Polizei verständigen.");
        alert.setButton("Okay", new DialogOwnerOkListener(this));
        alert.setIcon(R.drawable.mylauncher);
        alert.show();
    }
}
