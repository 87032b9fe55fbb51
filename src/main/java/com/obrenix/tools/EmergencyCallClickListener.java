/*
 * Asks before placing an emergency call. Each click builds a new dialog: its Ja button goes to
 * EmergencyCallListener, and its Nein button clears the call button's tint through
 * ResetColorFilterListener.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class EmergencyCallClickListener implements View.OnClickListener {
   
   final Notruf notruf;

   EmergencyCallClickListener(Notruf notrufActivity) {
      notruf = notrufActivity;
   }

   public void onClick(View view) {
      AlertDialog dialog = (new AlertDialog.Builder(this.notruf)).create();
      dialog.setTitle("Notruf");
      dialog.setMessage("Wollen Sie wirklich den Notruf(112) anrufen?");
      dialog.setButton("Ja", new EmergencyCallListener(this));
      dialog.setButton2("Nein", new ResetColorFilterListener(this));
      dialog.setIcon(R.drawable.mylauncher);
      dialog.show();
   }
}
