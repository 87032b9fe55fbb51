/*
 * Checks the Parkuhr time entry before showing the popup and saving the time, and warns in a
 * dialog when less than ten minutes are set.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class ParkuhrStartListener implements View.OnClickListener {
    final Parkuhr parkuhr;

    ParkuhrStartListener(Parkuhr parkuhr) {
        this.parkuhr = parkuhr;
    }

    @Override
    public void onClick(View v) {
        // Rejects totals below ten minutes: 0 h 9 min shows the dialog, while 0 h 10 min or 1 h 0
        // min passes.
        if (this.parkuhr.minute < 10 && this.parkuhr.hour < 1) {
            AlertDialog alertDialog = new AlertDialog.Builder(this.parkuhr).create();
            alertDialog.setTitle("Parkuhr");
            alertDialog.setMessage("Bitte geben Sie mindestens eine Parkzeit von 10 Minuten ein...");
            alertDialog.setButton("Okay", new ParkuhrDialogDismissListener(this));
            alertDialog.setIcon(R.drawable.mylauncher);
            alertDialog.show();
            // Returning here skips both the popup and the save.
            return;
        }
        this.parkuhr.showPopup();
        this.parkuhr.ParkuhrSaveTime();
    }
}
