/*
 * Click handler that builds the same confirm-call alert on the detail screen, but wires its
 * buttons to CallDealerClickListener and LbDialogClickListener, each given this object.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class DetailTeleDialogClick implements View.OnClickListener {
    final Detail detail;
    DetailTeleDialogClick(Detail detail) { this.detail = detail; }

    public void onClick(View v) {

        // A new dialog is created on every click, so nothing carries over between taps.
        AlertDialog alertDialog = new AlertDialog.Builder(detail).create();
        alertDialog.setTitle(detail.getString(R.string.app_name));
        alertDialog.setMessage(detail.getString(R.string.detail_mes_tele));
        alertDialog.setButton(detail.getString(R.string.detail_tele_anrufen), new CallDealerClickListener(this));
        alertDialog.setButton2(detail.getString(R.string.detail_tele_beenden), new LbDialogClickListener(this));
        alertDialog.setIcon(R.drawable.mylauncher);
        alertDialog.show();
    }
}
