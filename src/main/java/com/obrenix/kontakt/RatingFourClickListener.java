/*
 * Shows a four-star rating on the owning Bewertung: stars one to four turn gold, star five white,
 * and ratingText becomes "4".
 */
package com.obrenix.kontakt;

import android.view.View;

class RatingFourClickListener implements View.OnClickListener {

	final Bewertung owner;

	RatingFourClickListener(Bewertung owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.star1.setImageBitmap(owner.starGoldBitmap);
		owner.star2.setImageBitmap(owner.starGoldBitmap);
		owner.star3.setImageBitmap(owner.starGoldBitmap);
		owner.star4.setImageBitmap(owner.starGoldBitmap);
		owner.star5.setImageBitmap(owner.starWhiteBitmap);
		// Each of the five stars is set here, so the display is the same whatever rating was shown
		// before.
		owner.ratingText = "4";

	}

}
