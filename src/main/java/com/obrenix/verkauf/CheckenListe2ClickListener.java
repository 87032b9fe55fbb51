/*
 * Sets a Checkliste rating to two stars: the first two star images turn gold, the other three
 * white, and starCount becomes "2".
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckenListe2ClickListener implements View.OnClickListener
{
	final Checkliste checkliste;
	CheckenListe2ClickListener(Checkliste cl) { checkliste = cl; }

	public void onClick(View view)
	{
		checkliste.star1.setImageBitmap(checkliste.goldStarBitmap);
		checkliste.star2.setImageBitmap(checkliste.goldStarBitmap);
		checkliste.star3.setImageBitmap(checkliste.whiteStarBitmap);
		checkliste.star4.setImageBitmap(checkliste.whiteStarBitmap);
		checkliste.star5.setImageBitmap(checkliste.whiteStarBitmap);

		// The rating is kept as text, so readers get the string "2", not a number.
		checkliste.starCount = "2";
	} 
}
