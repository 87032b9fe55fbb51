/*
 * Asks, through an AlertDialog.Builder on the Wetter activity, whether a new location should be
 * entered; Ja hands over to LocationConfirmListener, which opens the owner's location dialog, and
 * Nein to DialogCancelClickListener, which cancels.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class WetterLocationClickListener implements View.OnClickListener {
    final Wetter owner;

    WetterLocationClickListener(Wetter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner);
        builder.setTitle("Wetter");
        builder.setMessage("Wollen Sie einen neuen Standort eingeben?");
        builder.setIcon(R.drawable.mylauncher);
        builder.setPositiveButton("Ja", new LocationConfirmListener(this));
        builder.setNegativeButton("Nein", new DialogCancelClickListener(this));
        builder.show();
    }
}
