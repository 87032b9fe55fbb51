/*
 * Handles the dialog's Abbrechen button. Its empty onClick saves nothing, and the dialog closes on
 * its own, as AlertDialog buttons do.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
   
   final SaveNameDialogTask owner;

   CancelClickListener(SaveNameDialogTask task) {
      owner = task;
   }

   public void onClick(DialogInterface dialog, int which) {
   }
}
