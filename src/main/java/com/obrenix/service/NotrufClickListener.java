/*
 * Asks the user to confirm an emergency call to 112 in a new AlertDialog on each click. "Ja" goes
 * to CallNotrufConfirmListener, which places the call. "Nein" goes to NotrufCancelListener, which
 * resets the emergency button's tint.
 */
package com.obrenix.service;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class NotrufClickListener implements View.OnClickListener {
    final Wichtige_Rufnummer activity;

    NotrufClickListener(Wichtige_Rufnummer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog d = new AlertDialog.Builder(this.activity).create();
        d.setTitle("Notruf");
        d.setMessage("Wollen Sie wirklich den Notruf(112) anrufen?");
        d.setButton("Ja", new CallNotrufConfirmListener(this));
        d.setButton2("Nein", new NotrufCancelListener(this));
        d.setIcon(R.drawable.mylauncher);
        d.show();
    }
}
