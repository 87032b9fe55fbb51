/*
 * Positive button of the call dialog: starts ACTION_CALL with "tel:" plus the phone number of the
 * location at phoneDialog.position, which dials directly and needs the CALL_PHONE permission.
 */
package com.obrenix.kontakt;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

//Klick auf Ja: Telefonanruf tätigen
class CallConfirmListener implements DialogInterface.OnClickListener{

    final PhoneCallDialogListener phoneDialog;

    CallConfirmListener(PhoneCallDialogListener pd){
        this.phoneDialog = pd;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        phoneDialog.locationItem.standort.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneDialog.locationItem.standort.locations.get(phoneDialog.position).getPhone())));
    }
}
