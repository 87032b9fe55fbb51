/*
 * Handles a click on Vorseite_Diagnose by checking whether the package named in the activity's
 * diagnosePackage is installed. The outcome picks one of two yes/no dialogs. If the lookup
 * succeeds, the buttons go to AppLaunchConfirmListener and AppLaunchCancelListener. If it throws,
 * they go to DiagnoseNotInstalledJaListener and DiagnoseNotInstalledNeinListener. Each of those
 * listeners gets this object so it can reach the activity.
 */
package com.obrenix.service;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

import com.kbm.R;

class DiagnoseAppCheckListener implements View.OnClickListener {
    final Vorseite_Diagnose activity;

    DiagnoseAppCheckListener(Vorseite_Diagnose activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PackageManager pm = this.activity.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when no such package is installed, and
            // that exception, not a return value, is what selects the second dialog.
            pm.getPackageInfo(this.activity.diagnosePackage, 1);
            AlertDialog d = new AlertDialog.Builder(this.activity).create();
            d.setTitle(this.activity.getString(R.string.app_name));
            d.setMessage(this.activity.getString(R.string.diagnose_vorseite_alert_app_vorhanden));
            // setButton fills the positive button slot and setButton2 the negative one.
            d.setButton("Ja", new AppLaunchConfirmListener(this));
            d.setButton2("Nein", new AppLaunchCancelListener(this));
            d.setIcon(R.drawable.mylauncher);
            d.show();
        } catch (PackageManager.NameNotFoundException e) {
            AlertDialog d2 = new AlertDialog.Builder(this.activity).create();
            d2.setTitle(this.activity.getString(R.string.app_name));
            d2.setMessage(this.activity.getString(R.string.diagnose_vorseite_alert_app_nicht_vorhanden));
            d2.setButton("Ja", new DiagnoseNotInstalledJaListener(this));
            d2.setButton2("Nein", new DiagnoseNotInstalledNeinListener(this));
            d2.setIcon(R.drawable.mylauncher);
            d2.show();
        }
    }
}
