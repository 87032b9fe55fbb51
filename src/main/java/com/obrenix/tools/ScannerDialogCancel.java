/*
 * Dialog button handler with no action. Pressing the button only lets the AlertDialog dismiss
 * itself.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class ScannerDialogCancel implements DialogInterface.OnClickListener {

    final Scanner scanner;

    ScannerDialogCancel(Scanner scanner){
        this.scanner = scanner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Abbrechen
    }
}
