/*
 * Dialog button handler that does nothing; it stores the FahrzeugsucheRestartDialogListener passed
 * in but never reads it.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class NeueSucheDialogNoOpListener implements DialogInterface.OnClickListener {
    final FahrzeugsucheRestartDialogListener dialogHost;

    NeueSucheDialogNoOpListener(FahrzeugsucheRestartDialogListener neueSucheClickListener) {
        dialogHost = neueSucheClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
