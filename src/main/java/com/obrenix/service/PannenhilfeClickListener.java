/*
 * Shows a yes/no dialog asking the user to confirm a roadside-help call to the number at index in
 * the activity's extraNumbers. "Ja" goes to CallPannenhilfeConfirmListener, which dials that
 * number. "Nein" goes to PannenhilfeCancelListener, which clears the tint on imageView.
 */
package com.obrenix.service;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.kbm.R;

class PannenhilfeClickListener implements View.OnClickListener {
    final Servicerufnummer_Notruf activity;
    final int index;
    final ImageView imageView;

    PannenhilfeClickListener(Servicerufnummer_Notruf activity, int i, ImageView imageView) {
        this.activity = activity;
        this.index = i;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        AlertDialog d = new AlertDialog.Builder(this.activity).create();
        d.setTitle("Pannenhilfe");
        // An index outside extraNumbers throws here, before any dialog appears.
        d.setMessage("Wollen Sie wirklich die Pannenhilfe(" + this.activity.extraNumbers[this.index] + ") anrufen?");
        d.setButton("Ja", new CallPannenhilfeConfirmListener(this));
        d.setButton2("Nein", new PannenhilfeCancelListener(this));
        d.setIcon(R.drawable.mylauncher);
        d.show();
    }
}
