/*
 * Resets the shared rating layout to its star form on any editor action from a text field.
 */
package com.obrenix.kontakt;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class EditorActionResetListener implements OnEditorActionListener {

	final Bewertung owner;

	EditorActionResetListener(final Bewertung owner) {

		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		Bewertung.bewertungLayout.setLayoutParams(Bewertung.starLayoutParams);
		// Returning false leaves the action unconsumed, so the field's default handling still
		// runs.
		Bewertung.rating = 0;

		return false;
	}
}
