/*
 * Extends the update check so that a progress value of 1 opens a dialog that cannot be cancelled,
 * asking whether to refresh the data. Ja starts the download through UpdateConfirmListener2, and
 * Nein goes to ResetCounterDialogListener. Showing the dialog sets NavigationActivity.lastIndex to
 * 1, which the Ja handler resets to 0.
 */
package com.obrenix;

import android.app.Activity;
import android.app.AlertDialog;

import com.kbm.R;

import datenbank.GlobaleDaten;
import net.UpdateCheckTask;

class UpdateCheckTask2 extends UpdateCheckTask
{
    final BaseScreen host;
    final Activity startActivity;
    Activity activity;

    public UpdateCheckTask2(BaseScreen parent, Activity startAc, GlobaleDaten globaleDaten, Activity updateActivity)
    {
        super(startAc, globaleDaten);
        host = parent;
        // startActivity holds the updateActivity argument, not startAc. startAc becomes activity
        // and is used for the dialog and the base task.
        startActivity = updateActivity;
        activity = startAc;
    }

    @Override
    public void onProgressUpdate(Integer... values)
    {
        if (values[0] == 1)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Update");
            builder.setMessage("Ihre Daten sind nicht aktuell!\nWollen Sie diese aktualisieren?")
                    .setCancelable(false)
                    .setPositiveButton("Ja", new UpdateConfirmListener2(this))
                    .setNegativeButton("Nein", new ResetCounterDialogListener(this));
            builder.setIcon(R.drawable.mylauncher);
            builder.show();
            NavigationActivity.lastIndex = 1;
        }
    }
}
