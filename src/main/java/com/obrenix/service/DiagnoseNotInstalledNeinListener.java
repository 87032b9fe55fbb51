/*
 * Negative-button handler of the "app not installed" dialog from DiagnoseAppCheckListener; it does
 * nothing itself, so choosing "Nein" only dismisses the dialog.
 */
package com.obrenix.service;

import android.content.DialogInterface;

class DiagnoseNotInstalledNeinListener implements DialogInterface.OnClickListener {
    final DiagnoseAppCheckListener clickListener;

    DiagnoseNotInstalledNeinListener(DiagnoseAppCheckListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
