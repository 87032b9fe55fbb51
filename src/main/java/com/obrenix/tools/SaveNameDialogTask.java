/*
 * A Runnable held by a page-three click listener. It hides the scroll block, then shows a dialog
 * with a new EditText. That field goes to the Speichern handler, and Abbrechen gets a handler that
 * does nothing.
 */
package com.obrenix.tools;

import android.view.View;
import android.app.AlertDialog;
import android.widget.EditText;

import com.kbm.R;
import com.obrenix.NavigationActivity;

class SaveNameDialogTask implements Runnable {
   
   final SeiteDreiActionClickListener owner;

   SaveNameDialogTask(SeiteDreiActionClickListener listener) {
      owner = listener;
   }

   public void run() {
      // The block is hidden first, so the overlay is gone before the dialog appears.
      NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
      AlertDialog.Builder builder = new AlertDialog.Builder(owner.seiteDrei);
      AlertDialog dialog = builder.create();
      dialog.setTitle("Schadenmeldung");
      dialog.setMessage("Bitte geben Sie einen Namen für die Schadenmeldung ein!");
      EditText nameInput = new EditText(owner.seiteDrei);
      dialog.setView(nameInput);
      dialog.setButton("Speichern", new SaveNameClickListener(this, nameInput));
      dialog.setButton2("Abbrechen", new CancelClickListener(this));
      dialog.setIcon(R.drawable.mylauncher);
      dialog.show();
   }
}
