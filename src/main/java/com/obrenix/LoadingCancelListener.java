/*
 * Cancel handler for a Loading screen dialog. It closes the dialog, then continues with view setup
 * and permission requests, the same step EmailDialogOkListener takes when offline.
 */
package com.obrenix;

import android.content.DialogInterface;

class LoadingCancelListener implements DialogInterface.OnClickListener
{
    final Loading loading;

    LoadingCancelListener( Loading screen )
    {
        this.loading = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();

        loading.initViewsAndRequestPermissions();
    }
}
