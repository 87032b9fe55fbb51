/*
 * Dialog button handler for the Reparaturanfrage screen: it empties the stored error message,
 * cancels the dialog and resets the send button's tint.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.graphics.Color;

class ResetDialogClickListener implements DialogInterface.OnClickListener {
    final SendRequestClickListener holder;

    ResetDialogClickListener(SendRequestClickListener sendRequestClickListener) {
        this.holder = sendRequestClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.holder.holder.reparaturanfrage.errorMessage = "";
        dialog.cancel();
        // Alpha 0 makes the tint fully transparent, so the send button looks untinted.
        this.holder.holder.reparaturanfrage.btnAbsenden.setColorFilter(Color.argb(0, 0, 0, 0));
    }
}
