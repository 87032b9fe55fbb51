/*
 * Asks for confirmation before calling the police. The click builds an AlertDialog on the Notruf
 * activity whose Ja button dials through CallPoliceConfirmListener and whose Nein button resets
 * the tint through NoTintCancelListener.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class PoliceCallDialogClickListener implements View.OnClickListener {

    final Notruf notruf;

    PoliceCallDialogClickListener(Notruf notruf) {
        this.notruf = notruf;
    }

    public void onClick(View arg0) {
        // Bestätigung vor dem Anruf
        AlertDialog policeCallAlert = new AlertDialog.Builder(notruf).create();
        policeCallAlert.setTitle("Polizei");
        policeCallAlert.setMessage("Wollen Sie wirklich die Polizei(110) anrufen?");
        policeCallAlert.setButton("Ja", new CallPoliceConfirmListener(this));
        policeCallAlert.setButton2("Nein", new NoTintCancelListener(this));
        policeCallAlert.setIcon(R.drawable.mylauncher);
        // Nothing is dialed until Ja is pressed.
        policeCallAlert.show();
    }
}
