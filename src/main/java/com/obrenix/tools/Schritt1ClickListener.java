/*
 * Click handler that sends the Schritt_1 screen back by calling its goBack with a null view.
 */
package com.obrenix.tools;

import android.view.View;

class Schritt1ClickListener implements View.OnClickListener {
	final Schritt_1 schritt;

	Schritt1ClickListener(final Schritt_1 pschritt) {
		schritt = pschritt;
	}

	@Override
	public void onClick(final View view) {
		schritt.goBack(null);
	}
}
