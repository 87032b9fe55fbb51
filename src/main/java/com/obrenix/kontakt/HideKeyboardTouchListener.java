/*
 * Handles a touch on the rating screen by undoing the expanded layout, then hiding the soft
 * keyboard for the input field. The touch is never consumed.
 */
package com.obrenix.kontakt;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obrenix.NavigationActivity;

class HideKeyboardTouchListener implements OnTouchListener {

	final InputMethodManager inputManager;
	final EditText input;
	final Bewertung owner;

	HideKeyboardTouchListener(final Bewertung owner, final InputMethodManager inputManager, final EditText input) {

		this.owner = owner;
		this.inputManager = inputManager;
		this.input = input;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {

		// rating works as a shared 0/1 flag: RestoreLayoutClickListener sets it to 1, and this
		// listener and EditorActionResetListener set it back to 0 with the star layout.
		if (Bewertung.rating == 1) {

			Bewertung.bewertungLayout.setLayoutParams(Bewertung.starLayoutParams);
			Bewertung.rating = 0;
		}

		// The window token ties the request to the window that holds the input field, so the
		// keyboard hides even when another view was touched.
		inputManager.hideSoftInputFromWindow(input.getWindowToken(), 0);

		if (!NavigationActivity.navOpen) {
			final int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			}
		}
		// False lets the touched view go on handling the event.
		return false;
	}
}
