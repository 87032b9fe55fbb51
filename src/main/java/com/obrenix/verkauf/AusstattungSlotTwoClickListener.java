/*
 * Toggles the vehicle type at index 2 of checkedFlagsFahrzeugart and mirrors the new state on
 * roaImage with the shared bitmaps.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 ******************************************
 * Schaltet die Auswahl des dritten Fahrzeugtyps um.
 ******************************************
 */
class AusstattungSlotTwoClickListener implements View.OnClickListener
{
	final Ausstattung_und_Fahrzeugart owner;

	AusstattungSlotTwoClickListener(Ausstattung_und_Fahrzeugart owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// Index 2 pairs with roaImage; flag and picture change together on every click.
		if (owner.checkedFlagsFahrzeugart[2])
		{
			owner.roaImage.setImageBitmap(owner.uncheckedBitmap);
			owner.checkedFlagsFahrzeugart[2] = false;
		}
		else if (!owner.checkedFlagsFahrzeugart[2])
		{
			owner.roaImage.setImageBitmap(owner.checkedBitmap);
			owner.checkedFlagsFahrzeugart[2] = true;
		}
	}
}
