package com.obrenix.tools;

import android.content.DialogInterface;

/**
 * Dialog button handler that does nothing; the dialog closes on its own after the click.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {

    final TimeMissingDialogTask task;

    DismissDialogListener(TimeMissingDialogTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which) {
        // just dismiss
    }
}
