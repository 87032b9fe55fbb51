/*
 * Click listener that asks for confirmation before a delete on the parking list by building an
 * AlertDialog whose title and message depend on feature flag 15 and whose yes and no buttons pass
 * to separate listeners.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class ParkingDeleteDialog implements View.OnClickListener {
    final Parkplatzliste parkplatzliste;

    ParkingDeleteDialog(Parkplatzliste parent) {
        this.parkplatzliste = parent;
    }

    @Override
    public void onClick(View view) {
        // The activity itself is the dialog's context, so the dialog is tied to that screen.
        AlertDialog deletePopup = new AlertDialog.Builder(this.parkplatzliste).create();
        // Flag 15 switches the list into favourites mode.
        if (this.parkplatzliste.appData.getFeatureFlags()[15]) {
            deletePopup.setTitle(this.parkplatzliste.getString(R.string.txt_favoriten));
            deletePopup.setMessage(this.parkplatzliste.getString(R.string.favorit_loeschen));
        } else {
            deletePopup.setTitle(this.parkplatzliste.getString(R.string.txt_parkplatz));
            deletePopup.setMessage(this.parkplatzliste.getString(R.string.parkplatz_loeschen));
        }
        // Yes goes to ParkingDeleteConfirmListener, which receives this object; no goes to
        // EmptyDialogClickListener, and the dialog shows the app's launcher icon.
        deletePopup.setButton(this.parkplatzliste.getString(R.string.ja), new ParkingDeleteConfirmListener(this));
        deletePopup.setButton2(this.parkplatzliste.getString(R.string.nein), new EmptyDialogClickListener(this));
        deletePopup.setIcon(R.drawable.mylauncher);
        deletePopup.show();
    }
}
