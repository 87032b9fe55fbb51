/*
 * Click handler that shows an alert dialog on the settings activity, with the app name as title,
 * the einstellung_ibeacon_info string as message, the launcher icon, and one OK button handled by
 * EmptyDialogClickListener.
 */
package com.obrenix;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class IbeaconInfoClickListener implements android.view.View.OnClickListener {
    final Einstellungen einstellungen;

    IbeaconInfoClickListener(Einstellungen einstellungen) {
        this.einstellungen = einstellungen;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(einstellungen);
        builder.setTitle(einstellungen.getString(R.string.app_name));
        builder.setMessage(einstellungen.getString(R.string.einstellung_ibeacon_info));
        builder.setPositiveButton(einstellungen.getString(R.string.okay), new EmptyDialogClickListener(einstellungen));
        builder.setIcon(R.drawable.mylauncher);
        builder.show();
    }
}
