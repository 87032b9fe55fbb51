/*
 * Empty dialog-button listener: a click runs no code of its own, so pressing the button just
 * dismisses the alert.
 */
package com.obrenix.service;

import android.content.DialogInterface;

class DialogDismissClick implements DialogInterface.OnClickListener {
    final Termin24hOpenClick dialogOwner;
    DialogDismissClick(Termin24hOpenClick d) {
        dialogOwner = d;
    }
    public void onClick(DialogInterface dialog, int which) {
    }
}
