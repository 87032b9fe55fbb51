/*
 * Dialog button handler for dialogs built by SendClickListener. It does nothing itself, unlike
 * ColorResetDialogListener, which also clears the send button's tint.
 */
package com.obrenix;

import android.content.DialogInterface;

class NoopDialogListener implements DialogInterface.OnClickListener
{
    final SendClickListener host;

    NoopDialogListener( SendClickListener sender )
    {
        this.host = sender;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
