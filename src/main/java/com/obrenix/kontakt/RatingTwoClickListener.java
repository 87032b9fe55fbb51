/*
 * Shows a two-star rating on the owning Bewertung: stars one and two turn gold, three to five
 * white, and ratingText becomes "2".
 */
package com.obrenix.kontakt;

import android.view.View;

class RatingTwoClickListener implements View.OnClickListener {

	final Bewertung owner;

	RatingTwoClickListener(Bewertung owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.star1.setImageBitmap(owner.starGoldBitmap);
		owner.star2.setImageBitmap(owner.starGoldBitmap);
		owner.star3.setImageBitmap(owner.starWhiteBitmap);
		owner.star4.setImageBitmap(owner.starWhiteBitmap);
		owner.star5.setImageBitmap(owner.starWhiteBitmap);
		// Each of the five stars is set here, so the display is the same whatever rating was shown
		// before.
		owner.ratingText = "2";

	}

}
