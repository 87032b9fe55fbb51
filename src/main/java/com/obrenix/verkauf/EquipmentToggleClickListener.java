/*
 * Click listener that flips equipment flag 15 and swaps the fahCheckbox image to match, so the
 * image always shows the flag's new value.
 */
package com.obrenix.verkauf;

import android.view.View;

class EquipmentToggleClickListener implements View.OnClickListener {
    final Ausstattung_und_Fahrzeugart equipment;

    EquipmentToggleClickListener(Ausstattung_und_Fahrzeugart equipment) {
        this.equipment = equipment;
    }

	public void onClick(View v) {
		if(equipment.checkedFlagsAusstattung[15]) {
			equipment.fahCheckbox.setImageBitmap(equipment.uncheckedBitmap);
			equipment.checkedFlagsAusstattung[15]=false;
		} else if(!equipment.checkedFlagsAusstattung[15]) {
			equipment.fahCheckbox.setImageBitmap(equipment.checkedBitmap);
			equipment.checkedFlagsAusstattung[15]=true;
		}
	}
}
