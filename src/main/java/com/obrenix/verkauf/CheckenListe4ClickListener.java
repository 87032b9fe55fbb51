/*
 * Sets a Checkliste rating to four stars: stars one to four are drawn gold, the fifth white, and
 * starCount becomes "4".
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckenListe4ClickListener implements View.OnClickListener
{
	final Checkliste checkliste;
	CheckenListe4ClickListener(Checkliste cl) { checkliste = cl; }

	public void onClick(View view)
	{
		checkliste.star1.setImageBitmap(checkliste.goldStarBitmap);
		checkliste.star2.setImageBitmap(checkliste.goldStarBitmap);
		checkliste.star3.setImageBitmap(checkliste.goldStarBitmap);
		checkliste.star4.setImageBitmap(checkliste.goldStarBitmap);
		checkliste.star5.setImageBitmap(checkliste.whiteStarBitmap);

		// Kept as text like the other ratings, so "4" rather than 4.
		checkliste.starCount = "4";
	} 
}
