/*
 * Sets a Checkliste rating to one star: only the first star is gold, the other four are white, and
 * starCount becomes "1".
 */
package com.obrenix.verkauf;

import android.view.View;

class Checkliste1ClickListener implements View.OnClickListener
{
	final Checkliste checkliste;
	Checkliste1ClickListener(Checkliste cl) { checkliste = cl; }

	public void onClick(View view)
	{
		checkliste.star1.setImageBitmap(checkliste.goldStarBitmap);
		checkliste.star2.setImageBitmap(checkliste.whiteStarBitmap);
		checkliste.star3.setImageBitmap(checkliste.whiteStarBitmap);
		checkliste.star4.setImageBitmap(checkliste.whiteStarBitmap);
		checkliste.star5.setImageBitmap(checkliste.whiteStarBitmap);

		// Every star image is reset, so a lower rating clears any gold left by a higher one.
		checkliste.starCount = "1";
	} 
}
