/*
 * Negative dialog button that does nothing itself; the AlertDialog closes on any button press.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class DetailTeleCancelClick implements DialogInterface.OnClickListener {
    final DetailTeleClick dialogOwner;

    DetailTeleCancelClick(DetailTeleClick dialogOwner) { this.dialogOwner = dialogOwner; }

    public void onClick(DialogInterface dialog, int which) { }
}
