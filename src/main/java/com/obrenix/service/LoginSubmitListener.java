/*
 * On click it checks the mail, the password and the network in that order. If all pass and no
 * request is running, it marks the screen busy, shows the progress bar and starts a LoginTask;
 * each failed check shows its own toast instead.
 */
package com.obrenix.service;

import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.kbm.R;

class LoginSubmitListener implements View.OnClickListener {
    final Gutschein_login login;
    
    LoginSubmitListener(Gutschein_login login) {
        this.login = login;
    }
    
    @Override
    public void onClick(View v) {
        // The fields are read again here rather than relying on the watcher's last copy; any
        // exception ends the click with only a printed stack trace.
        try {
            login.savedMail = login.mailField.getText().toString();
            login.savedPassword = login.passwordField.getText().toString();
            
            // The mail is checked before the password, so an invalid mail with an empty password
            // shows only the mail toast.
            if (!login.savedMail.equals("") && Patterns.EMAIL_ADDRESS.matcher(login.savedMail).matches()) {
                if (!login.savedPassword.equals("")) {
                    if (login.isNetworkAvailable()) {
                        // Ignore further clicks while a request is running
                        if (!login.busy) {
                            login.busy = true;
                            login.progressBar4.setVisibility(View.VISIBLE);
                            // requestType and detailReady are set before execute(), so both
                            // already hold when the task begins.
                            login.requestType = 1;
                            login.detailReady = true;
                            login.new LoginTask().execute();
                        }
                    } else {
                        Toast.makeText(login.activity, "Keine Verbindung zum Internet!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(login.activity, login.getString(R.string.alert_status_kein_pw), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(login.activity, login.getString(R.string.alert_status_gueltige_mail), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
