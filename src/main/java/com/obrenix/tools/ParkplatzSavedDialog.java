/*
 * Runnable posted by PpDetailAnimClickListener 400 ms after the scroll block starts fading; it
 * hides the block and then shows the "Parkplatz" confirmation alert on the detail page.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class ParkplatzSavedDialog implements Runnable {

   final PpDetailAnimClickListener owner;

   ParkplatzSavedDialog(PpDetailAnimClickListener o) {
      owner = o;
   }

   @Override
   public void run() {
      // Setting it invisible here keeps the block hidden once its fade-out has run.
      NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);

      AlertDialog alertDialog = new AlertDialog.Builder(owner.detailPage).create();
      alertDialog.setTitle("Parkplatz");
      alertDialog.setMessage("Der Parkplatz wurde gespeichert!");
      alertDialog.setButton("Okay", new PPAssistentConfirmListener(this));
      alertDialog.setIcon(R.drawable.mylauncher);
      alertDialog.show();
   }
}
