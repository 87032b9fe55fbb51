/*
 * Button listener for the alert built in NotrufServiceClickListener; it does no work, so the
 * dialog's default dismissal is the only effect.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class PannenhilfeDialogListener implements DialogInterface.OnClickListener {

   final NotrufServiceClickListener owner;

   PannenhilfeDialogListener(NotrufServiceClickListener o) {
      owner = o;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
