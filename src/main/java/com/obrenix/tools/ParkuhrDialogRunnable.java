/*
 * Hides the shared scroll block and shows an alert with a fixed title, message and icon. The
 * alert's button hands over to ParkuhrOkClickListener, which saves the settings and moves on.
 */
package com.obrenix.tools;

import android.view.View;
import android.app.AlertDialog;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class ParkuhrDialogRunnable implements Runnable {
    final ParkuhrAnimatedClick owner;

    ParkuhrDialogRunnable(ParkuhrAnimatedClick owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
        // The dialog is built on owner.owner, the activity that ParkuhrOkClickListener later reads
        // from and leaves.
        AlertDialog create = new AlertDialog.Builder(this.owner.owner).create();
        create.setTitle("Parkplatz");
        create.setMessage("Die Parkuhr wurde gestellt!");
        create.setButton("Okay", new ParkuhrOkClickListener(this));
        create.setIcon(R.drawable.mylauncher);
        create.show();
    }
}
