/*
 * Ja button of the 112 confirmation: Schritt_2, reached through owner.owner, starts an ACTION_CALL
 * intent for tel:112, which places the call directly and needs the CALL_PHONE permission.
 */
package com.obrenix.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class EmergencyCallClickListener2 implements DialogInterface.OnClickListener {
    final NotrufConfirmClickListener owner;

    EmergencyCallClickListener2(NotrufConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.owner.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:112")));
    }
}
