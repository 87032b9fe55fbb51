/*
 * Handler for the Nein button of the delete-form dialog; it does nothing, and the button click
 * alone dismisses the dialog.
 */
package com.obrenix.service;

import android.content.DialogInterface;

class DeleteDialogNoListener implements DialogInterface.OnClickListener {
    final DeleteFormDialogListener deleteForm;

    DeleteDialogNoListener(DeleteFormDialogListener deleteFormDialogListener) {
        this.deleteForm = deleteFormDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
