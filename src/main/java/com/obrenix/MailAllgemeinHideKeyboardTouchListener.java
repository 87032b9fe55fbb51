/*
 * On every touch, hides the soft keyboard of the touched view's window through the given
 * InputMethodManager. It returns false, so the menu button's click still runs afterwards.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard when the menu button is touched; the touch is not consumed.
 */
class MailAllgemeinHideKeyboardTouchListener implements View.OnTouchListener {
	final MailAllgemein allgemein;
	final InputMethodManager inputManager;
	MailAllgemeinHideKeyboardTouchListener(MailAllgemein allgemein, InputMethodManager inputManager) {
		this.allgemein = allgemein;
		this.inputManager = inputManager;
	}
	public boolean onTouch(View v, MotionEvent event) {
		inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		return false;
	}
}
