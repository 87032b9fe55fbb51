/*
 * On every text change it rereads both the mail and password fields, whichever one changed, stores
 * them in the login screen's savedMail and savedPassword, and sets the login button's enabled
 * state and opacity; the before and after callbacks do nothing.
 */
package com.obrenix.service;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

/**
 * Enables the login button only while a valid mail address and a password are entered.
 */
class LoginFieldWatcher implements TextWatcher {
    final Gutschein_login login;
    
    LoginFieldWatcher(Gutschein_login outer) {
        this.login = outer;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void afterTextChanged(Editable s) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        login.savedMail = login.mailField.getText().toString();
        login.savedPassword = login.passwordField.getText().toString();
        
        // Example: a well-formed mail with an empty password fails the last test, so the button is
        // disabled and drawn at alpha 128 of 255.
        if (login.savedMail.equals("") || !Patterns.EMAIL_ADDRESS.matcher(login.savedMail).matches() || login.savedPassword.equals("")) {
            login.loginButton.setEnabled(false);
            login.loginButton.setAlpha(128); 
        } else {
            login.loginButton.setEnabled(true);
            login.loginButton.setAlpha(255);
        }
    }
}
