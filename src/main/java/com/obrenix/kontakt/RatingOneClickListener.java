/*
 * Shows a one-star rating on the owning Bewertung: star one turns gold, stars two to five white,
 * and ratingText becomes "1".
 */
package com.obrenix.kontakt;

import android.view.View;

class RatingOneClickListener implements View.OnClickListener {

	final Bewertung owner;

	RatingOneClickListener(Bewertung owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.star1.setImageBitmap(owner.starGoldBitmap);
		owner.star2.setImageBitmap(owner.starWhiteBitmap);
		owner.star3.setImageBitmap(owner.starWhiteBitmap);
		owner.star4.setImageBitmap(owner.starWhiteBitmap);
		owner.star5.setImageBitmap(owner.starWhiteBitmap);
		// Each of the five stars is set here, so the display is the same whatever rating was shown
		// before.
		owner.ratingText = "1";

	}

}
