/*
 * Confirms before an emergency call: each click creates and shows an AlertDialog on Schritt_2,
 * where Ja goes to EmergencyCallClickListener2, which dials 112, and Nein to
 * NotrufCancelColorClickListener, which resets the emergency button's tint.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class NotrufConfirmClickListener implements View.OnClickListener {
    final Schritt_2 owner;

    NotrufConfirmClickListener(Schritt_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog alertDialog = new AlertDialog.Builder(this.owner).create();
        alertDialog.setTitle("Notruf");
        alertDialog.setMessage("Wollen Sie wirklich den Notruf(112) anrufen?");
        alertDialog.setButton("Ja", new EmergencyCallClickListener2(this));
        alertDialog.setButton2("Nein", new NotrufCancelColorClickListener(this));
        alertDialog.setIcon(R.drawable.mylauncher);
        alertDialog.show();
    }
}
