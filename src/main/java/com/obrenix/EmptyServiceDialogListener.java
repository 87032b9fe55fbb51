/*
 * Dialog button handler for dialogs built by NewsDialogListener. A click here performs no action
 * of its own.
 */
package com.obrenix;

import android.content.DialogInterface;

class EmptyServiceDialogListener implements DialogInterface.OnClickListener
{
    final NewsDialogListener host;

    EmptyServiceDialogListener( NewsDialogListener desktop )
    {
        this.host = desktop;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
