/*
 * Nein button of the Wetter location question; it cancels the dialog and does nothing else, so no
 * location dialog opens.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener {
    final WetterLocationClickListener owner;

    DialogCancelClickListener(WetterLocationClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
