/*
 * Handles the "Nein" button of the form-delete dialog: onClick does nothing, so choosing it only
 * closes the dialog.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class DialogNoopClickListener implements DialogInterface.OnClickListener {
    final TestDriveDeleteFormClickListener listener;

    DialogNoopClickListener(TestDriveDeleteFormClickListener testDriveDeleteFormClickListener) {
        this.listener = testDriveDeleteFormClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
