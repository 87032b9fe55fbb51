/*
 * OK handler for the consent notice: it closes the dialog and clears the tint on the host's
 * submitButton, reached through the ConsentButtonListener that created it.
 */
package com.obrenix;

import android.content.DialogInterface;
import android.graphics.Color;

class ConsentDialogListener implements DialogInterface.OnClickListener {
    final ConsentButtonListener consentClick;

    ConsentDialogListener(ConsentButtonListener n) {
        this.consentClick = n;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.consentClick.settings.submitButton.setColorFilter(Color.argb(0, 0, 0, 0));
    }
}
