/*
 * Subclass of net.UpdateCheckTask that turns a progress value of 1 into a non-cancelable Update
 * dialog asking whether to refresh the data. Ja goes to UpdateConfirmListener, which reads
 * hostActivity and activity from this task; Nein goes to DialogDismissListener.
 */
package com.obrenix;

import android.app.Activity;
import android.app.AlertDialog;

import com.kbm.R;

import datenbank.GlobaleDaten;

class UpdateCheckTask extends net.UpdateCheckTask {
    final NavigationActivity hostActivity;
    final Activity activity;
    Activity context2;
    public UpdateCheckTask(NavigationActivity navigationActivity, Activity context, GlobaleDaten globaleDaten, Activity activity) {
        super(context, globaleDaten);
        this.hostActivity = navigationActivity;
        this.activity = activity;
        this.context2 = context;
    }

    @Override
    protected void onProgressUpdate(Integer... data) {
        if (data[0].intValue() == 1) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context2);
            alert.setTitle("Update");
            alert.setMessage("Ihre Daten sind nicht aktuell!\nWollen Sie diese aktualisieren?").setCancelable(false).setPositiveButton("Ja", new UpdateConfirmListener(this)).setNegativeButton("Nein", new DialogDismissListener(this));
            alert.setIcon(R.drawable.mylauncher);
            alert.show();
            // Set to 1 when the dialog appears; UpdateConfirmListener sets it back to 0 on Ja.
            NavigationActivity.lastIndex = 1;
        }
    }
}
