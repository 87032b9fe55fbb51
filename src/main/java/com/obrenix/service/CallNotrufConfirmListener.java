/*
 * Handles the "Ja" button of the emergency dialog built by NotrufClickListener by starting a call
 * to 112 through that listener's activity.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallNotrufConfirmListener implements DialogInterface.OnClickListener {
    final NotrufClickListener clickListener;

    CallNotrufConfirmListener(NotrufClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL dials at once without showing the dialer, so the dialog is the user's only
        // confirmation step.
        this.clickListener.activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:112")));
    }
}
