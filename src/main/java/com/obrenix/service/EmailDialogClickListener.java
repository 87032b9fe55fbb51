/*
 * Handles the OK button of the e-mail dialog on the Gutschein_login screen. It checks the entered
 * address and starts a LoginTask with request type 0 only when the address is valid, the network
 * is up and no request is running.
 */
package com.obrenix.service;

import android.view.View;
import android.content.DialogInterface;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import com.kbm.R;

class EmailDialogClickListener implements DialogInterface.OnClickListener {
    final Gutschein_login login;
    final EditText emailField;

    EmailDialogClickListener(Gutschein_login login, EditText editText) {
        this.login = login;
        this.emailField = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.login.savedMail = this.emailField.getText().toString();
        // savedMail is written before the check, so a rejected address still replaces the old one;
        // on rejection the account check dialog is shown again.
        if (this.login.savedMail.equals("") || !Patterns.EMAIL_ADDRESS.matcher(this.login.savedMail).matches()) {
            dialog.cancel();
            Toast.makeText(this.login.activity, this.login.getString(R.string.alert_status_gueltige_mail), Toast.LENGTH_LONG).show();
            this.login.showAccountCheckDialog();
        } else if (!this.login.isNetworkAvailable()) {
            Toast.makeText(this.login.activity, "Keine Verbindung zum Internet!", Toast.LENGTH_LONG).show();
        } else if (!this.login.busy) {
            // busy and requestType are set before execute, so the task sees type 0 and a second
            // tap cannot start another request.
            this.login.busy = true;
            this.login.progressBar4.setVisibility(View.VISIBLE);
            this.login.requestType = 0;
            this.login.new LoginTask().execute(new Void[0]);
        }
    }
}
