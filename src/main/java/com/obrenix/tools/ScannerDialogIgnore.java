/*
 * Dialog button handler that does nothing on click, so the dialog simply closes after the press.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class ScannerDialogIgnore implements DialogInterface.OnClickListener {

    final Scanner scanner;

    ScannerDialogIgnore(Scanner scanner){
        this.scanner = scanner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignorieren
    }
}
