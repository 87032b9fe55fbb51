/*
 * Switches the rating layout to the supplied parameters on the first click after a reset.
 */
package com.obrenix.kontakt;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

class RestoreLayoutClickListener implements OnClickListener {

	final Bewertung owner;
	final LinearLayout.LayoutParams layoutParams;

	RestoreLayoutClickListener(final Bewertung owner, final LinearLayout.LayoutParams layoutParams) {

		this.owner = owner;
		this.layoutParams = layoutParams;
	}

	@Override
	public void onClick(View v) {

		// The flag check applies the parameters only when rating is 0. Later clicks do nothing
		// until a touch or editor action resets it.
		if (Bewertung.rating == 0) {

			Bewertung.bewertungLayout.setLayoutParams(layoutParams);
			Bewertung.rating = 1;
		}
	}
}
