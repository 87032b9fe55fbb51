/*
 * Button listener for the too-short parking time alert. It does nothing itself; the AlertDialog
 * closes on its own when the button is tapped.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {
    final ParkzeitConfirmClickListener owner;

    DialogOkListener( ParkzeitConfirmClickListener owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
