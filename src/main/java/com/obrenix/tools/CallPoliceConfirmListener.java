/*
 * Places a call to the police number 110 as soon as the user confirms the police-call dialog built
 * by PoliceCallDialogClickListener.
 */
package com.obrenix.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallPoliceConfirmListener implements DialogInterface.OnClickListener {

    final PoliceCallDialogClickListener dialogHandler;

    CallPoliceConfirmListener(PoliceCallDialogClickListener dialogHandler) {
        this.dialogHandler = dialogHandler;
    }

    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL dials straight away without opening the dialer, and Android allows that only
        // with the CALL_PHONE permission.
        dialogHandler.notruf.startActivity(new Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:" + "110")));
    }
}
