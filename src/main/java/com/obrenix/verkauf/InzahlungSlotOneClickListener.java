/*
 * Toggles entry 0 of the second checkbox group on the trade-in screen, storing 1 or 0 and showing
 * the matching bitmap on secondGroupCheck1.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 ******************************************
 * Schaltet den ersten Eintrag der zweiten Gruppe um
 ******************************************
 */
class InzahlungSlotOneClickListener implements View.OnClickListener
{
	final Inzahlungnahme.InzahlungnahmeHandlers owner;

	InzahlungSlotOneClickListener(Inzahlungnahme.InzahlungnahmeHandlers owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// A value of 0 becomes 1 with the checked bitmap; any non-zero value becomes 0 with the
		// unchecked one.
		if (owner.outer.secondGroupChecked[0] == 0)
		{
			owner.outer.secondGroupCheck1.setImageBitmap(owner.outer.checkedBitmap);
			owner.outer.secondGroupChecked[0] = 1;
		}
		else
		{
			owner.outer.secondGroupCheck1.setImageBitmap(owner.outer.uncheckedBitmap);
			owner.outer.secondGroupChecked[0] = 0;
		}
	}
}
