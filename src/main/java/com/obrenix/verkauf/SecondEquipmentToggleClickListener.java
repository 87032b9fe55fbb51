/*
 * Click listener that flips equipment flag 16 and swaps the exmietCheckbox image to match, so the
 * image always shows the flag's new value.
 */
package com.obrenix.verkauf;

import android.view.View;

class SecondEquipmentToggleClickListener implements View.OnClickListener {
    final Ausstattung_und_Fahrzeugart equipment;

    SecondEquipmentToggleClickListener(Ausstattung_und_Fahrzeugart equipment) {
        this.equipment = equipment;
    }

	public void onClick(View v) {
		if(equipment.checkedFlagsAusstattung[16]) {
			equipment.exmietCheckbox.setImageBitmap(equipment.uncheckedBitmap);
			equipment.checkedFlagsAusstattung[16]=false;
		} else if(!equipment.checkedFlagsAusstattung[16]) {
			equipment.exmietCheckbox.setImageBitmap(equipment.checkedBitmap);
			equipment.checkedFlagsAusstattung[16]=true;
		}
	}
}
