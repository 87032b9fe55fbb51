/*
 * Handles Nein in the police-call dialog: it sets a fully transparent filter (alpha 0) on
 * polizeiBtn so that no tint remains, and nothing is dialed.
 */
package com.obrenix.tools;

import android.content.DialogInterface;
import android.graphics.Color;

class NoTintCancelListener implements DialogInterface.OnClickListener {

    final PoliceCallDialogClickListener dialogHandler;

    NoTintCancelListener(PoliceCallDialogClickListener dialogHandler) {
        this.dialogHandler = dialogHandler;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialogHandler.notruf.polizeiBtn.setColorFilter(Color.argb(0, 0, 0, 0));
    }
}
