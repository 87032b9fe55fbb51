/*
 * Dialog button handler that only cancels the dialog it belongs to, on the Gutschein_detail
 * screen.
 */
package com.obrenix.service;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final Gutschein_detail detail;

    CancelClickListener(Gutschein_detail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
