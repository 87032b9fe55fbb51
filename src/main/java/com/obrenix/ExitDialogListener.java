/*
 * Dialog button listener on the Loading screen that sets exitAfterStop and then finishes the
 * screen.
 */
package com.obrenix;

import android.content.DialogInterface;

/**
 * "Ja" of the exit question: marks the screen so that onStop ends the process, then finishes it.
 */
class ExitDialogListener implements DialogInterface.OnClickListener
{
    final Loading loading;

    ExitDialogListener( Loading screen )
    {
        this.loading = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Set before finish, so the flag is already true when onStop runs.
        loading.exitAfterStop = true;
        loading.finish();
    }
}
