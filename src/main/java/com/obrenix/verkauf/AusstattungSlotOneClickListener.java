/*
 * Toggles the checkbox of the vehicle type at index 1 in the owner's checkedFlagsFahrzeugart and
 * swaps vanImage between the shared checked and unchecked bitmaps.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 ******************************************
 * Schaltet die Auswahl des zweiten Fahrzeugtyps um.
 ******************************************
 */
class AusstattungSlotOneClickListener implements View.OnClickListener
{
	final Ausstattung_und_Fahrzeugart owner;

	AusstattungSlotOneClickListener(Ausstattung_und_Fahrzeugart owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// The flag and the image change together, so the picture always matches the stored state;
		// true becomes false with the unchecked bitmap.
		if (owner.checkedFlagsFahrzeugart[1])
		{
			owner.vanImage.setImageBitmap(owner.uncheckedBitmap);
			owner.checkedFlagsFahrzeugart[1] = false;
		}
		else if (!owner.checkedFlagsFahrzeugart[1])
		{
			owner.vanImage.setImageBitmap(owner.checkedBitmap);
			owner.checkedFlagsFahrzeugart[1] = true;
		}
	}
}
