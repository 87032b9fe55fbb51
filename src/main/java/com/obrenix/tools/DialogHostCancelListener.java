/*
 * Negative-button handler for a dialog built by SeiteEinsHinweisClickListener. onClick does
 * nothing, so the dialog's own dismissal on a button press is the only effect.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class DialogHostCancelListener implements DialogInterface.OnClickListener {
    final SeiteEinsHinweisClickListener owner;

    DialogHostCancelListener(SeiteEinsHinweisClickListener paramDialogHost) {
        this.owner = paramDialogHost;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
