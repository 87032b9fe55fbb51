/*
 * Dialog button listener whose click does nothing; the dialog's button press alone closes it.
 */
package com.obrenix;

import android.content.DialogInterface;

/**
 * "Nein" of the exit question: only closes the dialog.
 */
class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
    final NavigationActivity page;

    EmptyDialogClickListener( NavigationActivity screen )
    {
        this.page = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
