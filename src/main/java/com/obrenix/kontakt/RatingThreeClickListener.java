/*
 * Shows a three-star rating on the owning Bewertung: stars one to three turn gold, four and five
 * white, and ratingText becomes "3".
 */
package com.obrenix.kontakt;

import android.view.View;

class RatingThreeClickListener implements View.OnClickListener {

	final Bewertung owner;

	RatingThreeClickListener(Bewertung owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.star1.setImageBitmap(owner.starGoldBitmap);
		owner.star2.setImageBitmap(owner.starGoldBitmap);
		owner.star3.setImageBitmap(owner.starGoldBitmap);
		owner.star4.setImageBitmap(owner.starWhiteBitmap);
		owner.star5.setImageBitmap(owner.starWhiteBitmap);
		// Each of the five stars is set here, so the display is the same whatever rating was shown
		// before.
		owner.ratingText = "3";

	}

}
