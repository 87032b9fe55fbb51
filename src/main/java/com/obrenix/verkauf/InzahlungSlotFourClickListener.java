/*
 * Toggles entry 3 of the trade-in's first checkbox group, keeping the 0/1 state array and the
 * firstGroupCheck4 image in step.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 ******************************************
 * Schaltet den vierten Eintrag der ersten Gruppe um
 ******************************************
 */
class InzahlungSlotFourClickListener implements View.OnClickListener
{
	final Inzahlungnahme.InzahlungnahmeHandlers owner;

	InzahlungSlotFourClickListener(Inzahlungnahme.InzahlungnahmeHandlers owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// Only 0 counts as unchecked; any other value is treated as checked and is reset to 0.
		if (owner.outer.firstGroupChecked[3] == 0)
		{
			owner.outer.firstGroupCheck4.setImageBitmap(owner.outer.checkedBitmap);
			owner.outer.firstGroupChecked[3] = 1;
		}
		else
		{
			owner.outer.firstGroupCheck4.setImageBitmap(owner.outer.uncheckedBitmap);
			owner.outer.firstGroupChecked[3] = 0;
		}
	}
}
