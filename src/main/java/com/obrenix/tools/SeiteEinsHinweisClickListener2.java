/*
 * Shows a notice on Schadenmeldung_Seite_Eins asking the user to note the names and contact
 * details of everyone involved in the accident. Its single Okay button uses
 * DialogNoOpClickListener, so pressing it only closes the dialog.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class SeiteEinsHinweisClickListener2 implements View.OnClickListener {
    final Schadenmeldung_Seite_Eins owner;

    SeiteEinsHinweisClickListener2(Schadenmeldung_Seite_Eins owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog alertDialog = new AlertDialog.Builder(this.owner).create();
        alertDialog.setTitle("Hinweis");
        alertDialog.setMessage("Bitte notieren Sie Namen und Kontaktdaten aller Unfallbeteiligten.");
        alertDialog.setButton("Okay", new DialogNoOpClickListener(this));
        alertDialog.setIcon(R.drawable.mylauncher);
        alertDialog.show();
    }
}
