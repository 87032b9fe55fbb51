/*
 * Handles a dialog button from SubmitFormClickListener: it cancels the dialog and removes the
 * visible tint from the form screen's send button.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.graphics.Color;

class CancelDialogResetListener implements DialogInterface.OnClickListener {
    final SubmitFormClickListener clickListener;

    CancelDialogResetListener(SubmitFormClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // A fully transparent color filter draws the button as if untinted, which undoes any
        // darker tint set on it earlier.
        this.clickListener.screen.send_button.setColorFilter(Color.argb(0, 0, 0, 0));
    }
}
