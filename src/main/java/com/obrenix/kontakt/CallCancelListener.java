/*
 * Negative button of the call dialog; onClick is empty because AlertDialog dismisses itself after
 * any button click.
 */
package com.obrenix.kontakt;

import android.content.DialogInterface;

//Klick auf Nein: Dialog beendet
class CallCancelListener implements DialogInterface.OnClickListener{

    final PhoneCallDialogListener phoneDialog;

    CallCancelListener(PhoneCallDialogListener pd){
        this.phoneDialog = pd;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    }
}
