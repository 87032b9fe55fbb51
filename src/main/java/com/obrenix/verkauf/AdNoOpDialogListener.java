/*
 * Dialog click handler that does nothing for any button, leaving only the dialog's own default
 * behaviour on a click.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

/**
 * No-op DialogInterface.OnClickListener.
 */
class AdNoOpDialogListener implements DialogInterface.OnClickListener {

    final FahrzeugsucheClickListener listener;

    AdNoOpDialogListener(FahrzeugsucheClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do
    }
}
