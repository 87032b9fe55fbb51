/*
 * Handles the confirm button of the parking dialog. It sets the static
 * PPDetailEinstellen.parkzeitSaved flag, saves the remaining time as the minutes before the first
 * notification, and opens PPAssistent.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PPAssistentConfirmListener implements DialogInterface.OnClickListener {

    final ParkplatzSavedDialog parentDialog;

    PPAssistentConfirmListener(ParkplatzSavedDialog parentDialog) {
        this.parentDialog = parentDialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        PPDetailEinstellen.parkzeitSaved = 1;
        // The preferences are reached through the dialog's owner chain to the detail page, which
        // also holds restlaufzeit.
        SharedPreferences sharedPref = parentDialog.owner.detailPage.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Both branches store the current restlaufzeit value, so the key is written on every
        // confirm, including when no time remains.
        if (parentDialog.owner.detailPage.restlaufzeit != 0) {
            editor.putInt("pp_minutes_before_first_notification", parentDialog.owner.detailPage.restlaufzeit);
        } else {
            editor.putInt("pp_minutes_before_first_notification", 0);
        }
        // commit writes synchronously, so the value is saved before PPAssistent starts.
        editor.commit();
        Intent assistant = new Intent(parentDialog.owner.detailPage, PPAssistent.class);
        NavigationActivity.navLaunched = 1;
        parentDialog.owner.detailPage.startActivity(assistant);
        parentDialog.owner.detailPage.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
