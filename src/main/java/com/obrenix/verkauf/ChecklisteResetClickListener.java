package com.obrenix.verkauf;

import android.view.View;

/**
 * Implements OnClickListener for resetting the star rating to 5.
 * Sets all 5 star images to the gold star bitmap and sets starCount to "5".
 */
class ChecklisteResetClickListener implements View.OnClickListener {

    final Checkliste checkliste;

    ChecklisteResetClickListener(Checkliste checkliste) {
        this.checkliste = checkliste;
    }

    @Override
    public void onClick(View v) {
        // Every star gets the gold bitmap, so after a reset the display always matches the rating
        // of 5 stored below.
        checkliste.star1.setImageBitmap(checkliste.goldStarBitmap);
        checkliste.star2.setImageBitmap(checkliste.goldStarBitmap);
        checkliste.star3.setImageBitmap(checkliste.goldStarBitmap);
        checkliste.star4.setImageBitmap(checkliste.goldStarBitmap);
        checkliste.star5.setImageBitmap(checkliste.goldStarBitmap);

        // starCount is kept as a String, so the reset value is the text "5" and not a number.
        checkliste.starCount = "5";
    }
}
