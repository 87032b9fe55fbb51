/*
 * Dialog button handler that closes the Taschenlampe activity when pressed, whatever button index
 * it receives.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final Taschenlampe activity;

    FinishOnClickListener(Taschenlampe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
