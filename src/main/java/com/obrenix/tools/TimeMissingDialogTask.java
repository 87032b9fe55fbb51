/*
 * Runs 400 ms after SeiteDreiActionClickListener starts the fade. It hides scrollBlock and then
 * shows an AlertDialog asking for the accident time, whose Okay button only dismisses it.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class TimeMissingDialogTask implements Runnable {

    final SeiteDreiActionClickListener clickHandler;

    TimeMissingDialogTask(SeiteDreiActionClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
        // The dialog is built on the seiteDrei activity, so it belongs to that page's window.
        AlertDialog timeToast = new AlertDialog.Builder(clickHandler.seiteDrei).create();
        timeToast.setTitle("Unfalldaten");
        timeToast.setMessage("Bitte geben Sie einen Unfallzeitpunkt an!");
        timeToast.setButton("Okay", new DismissDialogListener(this));
        timeToast.setIcon(R.drawable.mylauncher);
        timeToast.show();
    }
}
