/*
 * Text watcher for the login form: on every change it rereads the mail and password fields into
 * the owner's saved values and enables the login button only when both are filled and the mail
 * matches an address pattern.
 */
package com.obrenix.service;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

class EmailFieldWatcher implements TextWatcher {
	final Gutschein_login holder;
	
	EmailFieldWatcher(Gutschein_login holder) {
		this.holder = holder;
	}

	@Override
	public void afterTextChanged(Editable s) {
        
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		// Both fields are read no matter which one changed, so the same watcher gives the same
		// result on either field.
		holder.savedMail = holder.mailField.getText().toString();
		holder.savedPassword = holder.passwordField.getText().toString();
		if (!holder.savedMail.equals("") && Patterns.EMAIL_ADDRESS.matcher(holder.savedMail).matches() && !holder.savedPassword.equals("") ){
			holder.loginButton.setEnabled(true);
			holder.loginButton.setAlpha(255);
			
		}
		else {
			holder.loginButton.setEnabled(false);
			holder.loginButton.setAlpha(128);
		}
	}

}
