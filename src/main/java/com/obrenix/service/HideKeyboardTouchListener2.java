/*
 * Touch listener that hides the soft keyboard on every touch event it receives, asking the input
 * method manager once for each of the owner's twelve input fields.
 */
package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obrenix.NavigationActivity;

class HideKeyboardTouchListener2 implements View.OnTouchListener {
	final Servicetermin holder;
	final InputMethodManager mgr;

	HideKeyboardTouchListener2(Servicetermin holder, InputMethodManager mgr) {
		this.holder = holder;
		this.mgr = mgr;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Flags 0 sets no hide restrictions, so the keyboard closes even when it was shown
		// explicitly rather than implicitly.
		mgr.hideSoftInputFromWindow(holder.plateInput.getWindowToken(), 0);
		mgr.hideSoftInputFromWindow(holder.advisorInput.getWindowToken(), 0);
		mgr.hideSoftInputFromWindow(holder.firstNameInput.getWindowToken(), 0);
		mgr.hideSoftInputFromWindow(holder.lastNameInput.getWindowToken(), 0);
		mgr.hideSoftInputFromWindow(holder.companyInput.getWindowToken(), 0);
		mgr.hideSoftInputFromWindow(holder.streetInput.getWindowToken(), 0);
		mgr.hideSoftInputFromWindow(holder.houseNumberInput.getWindowToken(), 0);
		mgr.hideSoftInputFromWindow(holder.cityInput.getWindowToken(), 0);
		mgr.hideSoftInputFromWindow(holder.zipInput.getWindowToken(), 0);
		mgr.hideSoftInputFromWindow(holder.emailInput.getWindowToken(), 0);
		mgr.hideSoftInputFromWindow(holder.phoneInput.getWindowToken(), 0);
		mgr.hideSoftInputFromWindow(holder.messageInput.getWindowToken(), 0);
		if (!NavigationActivity.navOpen){
			int action = event.getAction();
			switch (action) {
			}
		}
		// Returns false so the touch still reaches the view's own handling, such as scrolling or
		// focus changes.
		return false;
		
	}

}
