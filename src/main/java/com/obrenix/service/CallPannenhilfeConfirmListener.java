/*
 * Handles the "Ja" button of the roadside-help dialog built by PannenhilfeClickListener, dialing
 * the number that listener put in its message.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallPannenhilfeConfirmListener implements DialogInterface.OnClickListener {
    final PannenhilfeClickListener clickListener;

    CallPannenhilfeConfirmListener(PannenhilfeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The same index that filled the dialog text picks the number here, so the dialed number
        // matches the one shown; an index outside extraNumbers throws.
        this.clickListener.activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.clickListener.activity.extraNumbers[this.clickListener.index])));
    }
}
