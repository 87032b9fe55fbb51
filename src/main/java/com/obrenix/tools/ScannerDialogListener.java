package com.obrenix.tools;

import android.content.DialogInterface;

/**
 * Dialog handler for the scanner's dismiss button.
 */
class ScannerDialogListener implements DialogInterface.OnClickListener {

    final Scanner scanner;

    ScannerDialogListener(Scanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog just closes
    }
}
