/*
 * Okay button of the accident notice; an empty body is enough, because AlertDialog closes itself
 * after a button press.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class DialogNoOpClickListener implements DialogInterface.OnClickListener {
    final SeiteEinsHinweisClickListener2 owner;

    DialogNoOpClickListener(SeiteEinsHinweisClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
