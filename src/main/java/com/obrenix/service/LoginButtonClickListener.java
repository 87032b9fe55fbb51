/*
 * Opens the login screen's account check dialog on each click of the view this listener is
 * attached to.
 */
package com.obrenix.service;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {
    final Gutschein_login login;
    
    LoginButtonClickListener(Gutschein_login login) {
        this.login = login;
    }
    
    @Override
    public void onClick(View v) {
        login.showAccountCheckDialog();
    }
}
