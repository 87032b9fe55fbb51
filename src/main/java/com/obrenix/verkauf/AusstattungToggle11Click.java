/*
 * Click handler that toggles one equipment option by flipping slot 11 of the shared
 * checkedFlagsAusstattung array and swapping borCheckbox's image to match.
 */
package com.obrenix.verkauf;

import android.view.View;

class AusstattungToggle11Click implements View.OnClickListener {
    final Ausstattung_und_Fahrzeugart equipment;
    AusstattungToggle11Click(Ausstattung_und_Fahrzeugart equipment) { this.equipment = equipment; }

    public void onClick(View v) {
        // The flag and the bitmap change together, so the picture tracks the stored state: true
        // becomes false and shows the unchecked image, and false does the reverse.
        if (equipment.checkedFlagsAusstattung[11]) {
            equipment.borCheckbox.setImageBitmap(equipment.uncheckedBitmap);
            equipment.checkedFlagsAusstattung[11] = false;
        }
        else if (!equipment.checkedFlagsAusstattung[11]) {
            equipment.borCheckbox.setImageBitmap(equipment.checkedBitmap);
            equipment.checkedFlagsAusstattung[11] = true;
        }
    }
}
