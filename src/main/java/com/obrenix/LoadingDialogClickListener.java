/*
 * Dialog button listener holding the Loading activity; its onClick ignores the click and its
 * arguments.
 */
package com.obrenix;

import android.content.DialogInterface;

class LoadingDialogClickListener implements DialogInterface.OnClickListener {
    final Loading loading;

    LoadingDialogClickListener(Loading loading) {
        this.loading = loading;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
