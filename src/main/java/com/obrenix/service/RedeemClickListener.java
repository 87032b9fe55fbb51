/*
 * Confirms a voucher redemption by starting RedeemTask, unless one is already running or the
 * network is down.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.widget.Toast;

class RedeemClickListener implements DialogInterface.OnClickListener {
    final Gutschein_detail detail;

    RedeemClickListener(Gutschein_detail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // While redeeming is true the tap does nothing and the dialog stays open.
        if (!this.detail.redeeming) {
            dialog.cancel();
            if (!this.detail.isNetworkAvailable()) {
                Toast.makeText(this.detail.activity, "Keine Verbindung zum Internet!", Toast.LENGTH_LONG).show();
                return;
            }
            // The flag is set only when the task really starts, not on the no-network path.
            this.detail.redeeming = true;
            this.detail.new RedeemTask().execute(new Void[0]);
        }
    }
}
