/*
 * Closes the soft keyboard whenever the watched view is touched, for both the recipient field and
 * the given message field, and lets the touch carry on.
 */
package com.obrenix.kontakt;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obrenix.NavigationActivity;

/**
 * Hide keyboard method to use in onTouch method
 * 
 */
class HideKeyboardTouch implements OnTouchListener {
	
	final Empfehlung owner;
	
	final InputMethodManager inputManager;
	final EditText textField;
	
	HideKeyboardTouch(Empfehlung owner, InputMethodManager inputManager, EditText textField) {
		this.owner = owner;
		this.inputManager = inputManager;
		this.textField = textField;
	}
	
	@SuppressWarnings("unused")
	public boolean onTouch(View v, MotionEvent event) {
		// Each field is asked in turn with its own window token, because either one may hold the
		// keyboard.
		inputManager.hideSoftInputFromWindow(owner.recipientField.getWindowToken(), 0);
		inputManager.hideSoftInputFromWindow(textField.getWindowToken(), 0);
		
		if (!NavigationActivity.navOpen) {
			@SuppressWarnings("unused")
			final int action = event.getAction();
		}
		// False leaves the touch unconsumed, so the touched view still handles it normally.
		return false;
	}
}
