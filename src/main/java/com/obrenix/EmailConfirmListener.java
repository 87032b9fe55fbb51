/*
 * Positive-button handler of the Einstellungen push e-mail dialog. It stores the typed text as
 * email. If that text is non-empty, contains "@" and a network is available, it starts a
 * PushRegistrationTask. If the text fails either check, it shows an error toast.
 */
package com.obrenix;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class EmailConfirmListener implements DialogInterface.OnClickListener {
  EmailConfirmListener(Einstellungen einstellungen, EditText input) {
    this.settings = einstellungen;
    this.input = input;
  }

  public void onClick(DialogInterface dialog, int which) {
    this.settings.email = this.input.getText().toString();
    // Only the presence of "@" is checked, so "a@" passes, while "" or "name" goes to the error
    // branch.
    if(!this.settings.email.equals("") && this.settings.email.contains("@")) {
      // A valid address with no network does nothing and shows no message.
      if(this.settings.isNetworkAvailable()) {
        this.settings.new PushRegistrationTask().execute(new Void[0]);
      }
    } else {
      dialog.cancel();
      // The push dialog reopens so the user can try again.
      Toast.makeText(this.settings.activity, "Fehler ung\u00fcltige Adresse angegeben!", Toast.LENGTH_SHORT).show();
      this.settings.showPushDialog();
    }

  }

  final EditText input;
  final Einstellungen settings;
}
