/*
 * Okay handler for the first-aid notice. It takes no action, and the dialog closes on its own.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class Seite1FirstAidDismiss implements DialogInterface.OnClickListener {

    final Seite1FirstAidClick owner;

    Seite1FirstAidDismiss(Seite1FirstAidClick owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
