/*
 * Closes the soft keyboard on any touch of the trade-in screen, going by the tab that currentTab
 * names. For that tab it asks inputMethodManager, with no flags, to hide input for the window of
 * each of the tab's text fields. The touch itself is never consumed.
 */
package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

// Um die Eingabe bei Berührung an einer beliebigen Stelle zu schließen
class HideKeyboardTouchListener implements View.OnTouchListener {
	/**
	 * Its currentTab, inputMethodManager and text fields are read on every touch. Every field of
	 * the current tab must be non-null, or getWindowToken throws.
	 */
	final Inzahlungnahme tradeInScreen;
	
	HideKeyboardTouchListener (Inzahlungnahme tradeInScreen) {
		this.tradeInScreen = tradeInScreen;
	}
	
	@Override
	public boolean onTouch (View v, MotionEvent event2) {
		// The data tab (1) has nine fields; each gets its own hide call, as any one of them may hold focus.
		if (tradeInScreen.currentTab == 1) {
			// The calls do not depend on each other: when the keyboard is already hidden,
			// hideSoftInputFromWindow just returns false, so extra calls do no harm.
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.firstNameField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.lastNameField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.streetField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.houseNumberField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.zipField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.cityField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.phoneField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.faxField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.mailField.getWindowToken(), 0);
		}
		// The vehicle tab (7): seventeen of its fields, brandField to specialField.
		if (tradeInScreen.currentTab == 7) {
			// A new input field on a tab needs its own call in that tab's block here.
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.brandField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.typeField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.plateField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.hsKeyField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.tyKeyField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.chassisField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.kwField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.firstRegField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.mileageField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.previousOwnersField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.powerField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.huField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.fuelField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.colorField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.upholsteryField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.trimField.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.specialField.getWindowToken(), 0);
		}
		// The privacy tab (5) has one field. The other tabs have none, so a touch there does nothing.
		if (tradeInScreen.currentTab == 5) {
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.wishesField.getWindowToken(), 0);
		}
		// Returning false lets the touched view's own onTouchEvent run, so clicks and scrolling on
		// it keep working.
		return false;
	}
}
