/*
 * Toggles entry 2 of the trade-in's first checkbox group and swaps firstGroupCheck3 between the
 * shared checked and unchecked bitmaps.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 ******************************************
 * Schaltet den dritten Eintrag der ersten Gruppe um
 ******************************************
 */
class InzahlungSlotThreeClickListener implements View.OnClickListener
{
	final Inzahlungnahme.InzahlungnahmeHandlers owner;

	InzahlungSlotThreeClickListener(Inzahlungnahme.InzahlungnahmeHandlers owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// Only 0 counts as unchecked; any other value is flipped back to 0 on the next click.
		if (owner.outer.firstGroupChecked[2] == 0)
		{
			owner.outer.firstGroupCheck3.setImageBitmap(owner.outer.checkedBitmap);
			owner.outer.firstGroupChecked[2] = 1;
		}
		else
		{
			owner.outer.firstGroupCheck3.setImageBitmap(owner.outer.uncheckedBitmap);
			owner.outer.firstGroupChecked[2] = 0;
		}
	}
}
