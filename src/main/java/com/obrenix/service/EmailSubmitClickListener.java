/*
 * Checks the address typed in the Gutschein_login mail field and starts a LoginTask with request
 * type 2 when it is valid, the network is up and nothing is running; the two failure cases show a
 * toast instead.
 */
package com.obrenix.service;

import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.kbm.R;

class EmailSubmitClickListener implements View.OnClickListener {
    final Gutschein_login loginScreen;

    EmailSubmitClickListener(Gutschein_login loginScreen) {
        this.loginScreen = loginScreen;
    }

    @Override
    public void onClick(View v) {
        Toast message;
        this.loginScreen.savedMail = this.loginScreen.mailField.getText().toString();
        if (this.loginScreen.savedMail.equals("") || !Patterns.EMAIL_ADDRESS.matcher(this.loginScreen.savedMail).matches()) {
            message = Toast.makeText(this.loginScreen.activity, this.loginScreen.getString(R.string.alert_status_gueltige_mail), Toast.LENGTH_LONG);
        } else if (!this.loginScreen.isNetworkAvailable()) {
            message = Toast.makeText(this.loginScreen.activity, "Keine Verbindung zum Internet!", Toast.LENGTH_LONG);
        } else if (this.loginScreen.busy) {
            return;
        } else {
            this.loginScreen.busy = true;
            this.loginScreen.progressBar4.setVisibility(View.VISIBLE);
            this.loginScreen.requestType = 2;
            this.loginScreen.new LoginTask().execute(new Void[0]);
            return;
        }
        // Only the two failure branches reach this point; the busy and success branches return
        // first.
        message.show();
    }
}
