package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

// Um die Eingabe bei Berührung an einer beliebigen Stelle zu schließen
class HideKeyboardTouchListener implements View.OnTouchListener {
	/**
	 * Each page has its own input fields, so only the fields of the current page are handled.
	 */
	final Inzahlungnahme tradeInScreen;
	
	HideKeyboardTouchListener (Inzahlungnahme tradeInScreen) {
		this.tradeInScreen = tradeInScreen;
	}
	
	@Override
	public boolean onTouch (View v, MotionEvent event2) {
		// Page 1 has nine fields; each gets its own hide call, as any one of them may hold focus.
		if (tradeInScreen.currentPage == 1) {
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page1Field1.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page1Field2.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page1Field3.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page1Field4.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page1Field5.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page1Field6.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page1Field7.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page1Field8.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page1Field9.getWindowToken(), 0);
		}
		// Page 2 has seventeen fields, page2Field1 to page2Field17. Any field added to a page must
		// be added here too, or the keyboard stays open while it has focus.
		if (tradeInScreen.currentPage == 2) {
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field1.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field2.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field3.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field4.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field5.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field6.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field7.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field8.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field9.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field10.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field11.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field12.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field13.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field14.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field15.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field16.getWindowToken(), 0);
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page2Field17.getWindowToken(), 0);
		}
		// Page 5 has one field. Other pages have none, so a touch there does nothing.
		if (tradeInScreen.currentPage == 5) {
			tradeInScreen.inputMethodManager.hideSoftInputFromWindow(tradeInScreen.page5Field.getWindowToken(), 0);
		}
		// Returns false so the touch still goes on to the view, and scrolling and clicks keep
		// working.
		return false;
	}
}
