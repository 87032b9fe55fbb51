/*
 * Sets a Checkliste rating to three stars: stars one to three are drawn gold, four and five white,
 * and starCount becomes "3".
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckenListe3ClickListener implements View.OnClickListener
{
	final Checkliste checkliste;
	CheckenListe3ClickListener(Checkliste cl) { checkliste = cl; }

	public void onClick(View view)
	{
		checkliste.star1.setImageBitmap(checkliste.goldStarBitmap);
		checkliste.star2.setImageBitmap(checkliste.goldStarBitmap);
		checkliste.star3.setImageBitmap(checkliste.goldStarBitmap);
		checkliste.star4.setImageBitmap(checkliste.whiteStarBitmap);
		checkliste.star5.setImageBitmap(checkliste.whiteStarBitmap);

		// Stored as a String, matching the other star listeners.
		checkliste.starCount = "3";
	} 
}
