/*
 * Handler for the Abbrechen button of the delete dialog that RestparkzeitDeleteClickListener
 * builds. It does nothing, so cancelling leaves the saved time and the alarm as they were.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class ParkuhrDeleteCancelListener implements DialogInterface.OnClickListener {
    final RestparkzeitDeleteClickListener owner;

    ParkuhrDeleteCancelListener(RestparkzeitDeleteClickListener paramRestparkzeitDeleteClickListener) {
        this.owner = paramRestparkzeitDeleteClickListener;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
