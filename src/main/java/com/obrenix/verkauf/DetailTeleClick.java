/*
 * Click handler that asks before calling: it shows an alert with the app name, a call button wired
 * to DetailTeleCallClick and a cancel button wired to DetailTeleCancelClick.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class DetailTeleClick implements View.OnClickListener {
    final Detail detail;
    DetailTeleClick(Detail detail) { this.detail = detail; }

    public void onClick(View v) {
        AlertDialog alertDialog = new AlertDialog.Builder(detail).create();
        alertDialog.setTitle(detail.getString(R.string.app_name));
        alertDialog.setMessage(detail.getString(R.string.detail_mes_tele));
        // The call handler reaches the location data through this object's detail field.
        alertDialog.setButton(detail.getString(R.string.detail_tele_anrufen), new DetailTeleCallClick(this));
        alertDialog.setButton2(detail.getString(R.string.detail_tele_beenden), new DetailTeleCancelClick(this));
        alertDialog.setIcon(R.drawable.mylauncher);
        alertDialog.show();
    }
}
