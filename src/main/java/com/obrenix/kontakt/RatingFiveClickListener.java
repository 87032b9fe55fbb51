/*
 * Shows a five-star rating on the owning Bewertung by painting all five stars gold and setting
 * ratingText to "5".
 */
package com.obrenix.kontakt;

import android.view.View;

class RatingFiveClickListener implements View.OnClickListener {

	final Bewertung owner;

	RatingFiveClickListener(Bewertung owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.star1.setImageBitmap(owner.starGoldBitmap);
		owner.star2.setImageBitmap(owner.starGoldBitmap);
		owner.star3.setImageBitmap(owner.starGoldBitmap);
		owner.star4.setImageBitmap(owner.starGoldBitmap);
		owner.star5.setImageBitmap(owner.starGoldBitmap);
		// Each of the five stars is set here, so the display is the same whatever rating was shown
		// before.
		owner.ratingText = "5";

	}

}
