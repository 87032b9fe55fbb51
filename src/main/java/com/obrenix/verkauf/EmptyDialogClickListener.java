/*
 * Dialog button listener whose click runs no code, so choosing that button changes no state.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final ParkingDeleteDialog dialogHolder;

    EmptyDialogClickListener(ParkingDeleteDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

	public void onClick(DialogInterface dialog, int which) {}
}
