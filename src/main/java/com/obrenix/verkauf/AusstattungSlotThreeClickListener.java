/*
 * Toggles the vehicle type at index 3 of checkedFlagsFahrzeugart and shows the matching checked or
 * unchecked bitmap on gelImage.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 ******************************************
 * Schaltet die Auswahl des vierten Fahrzeugtyps um.
 ******************************************
 */
class AusstattungSlotThreeClickListener implements View.OnClickListener
{
	final Ausstattung_und_Fahrzeugart owner;

	AusstattungSlotThreeClickListener(Ausstattung_und_Fahrzeugart owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// The flag at index 3 and gelImage's bitmap always change as a pair; a click on a set flag
		// clears it.
		if (owner.checkedFlagsFahrzeugart[3])
		{
			owner.gelImage.setImageBitmap(owner.uncheckedBitmap);
			owner.checkedFlagsFahrzeugart[3] = false;
		}
		else if (!owner.checkedFlagsFahrzeugart[3])
		{
			owner.gelImage.setImageBitmap(owner.checkedBitmap);
			owner.checkedFlagsFahrzeugart[3] = true;
		}
	}
}
