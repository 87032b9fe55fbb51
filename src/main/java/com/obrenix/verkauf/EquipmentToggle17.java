/*
 * Click listener that flips equipment flag 17 on the parent screen and shows the matching checked
 * or unchecked bitmap on its checkbox image.
 */
package com.obrenix.verkauf;

import android.view.View;

class EquipmentToggle17 implements View.OnClickListener {
    final Ausstattung_und_Fahrzeugart ausstattung;

    EquipmentToggle17(Ausstattung_und_Fahrzeugart parent) {
        this.ausstattung = parent;
    }

    @Override
    public void onClick(View view) {
        // The second test is the negation of the first, so exactly one branch runs per click; for
        // example, true becomes false with the unchecked image.
        if (this.ausstattung.checkedFlagsAusstattung[17]) {
            this.ausstattung.nebCheckbox.setImageBitmap(this.ausstattung.uncheckedBitmap);
            this.ausstattung.checkedFlagsAusstattung[17] = false;
        } else if (!this.ausstattung.checkedFlagsAusstattung[17]) {
            this.ausstattung.nebCheckbox.setImageBitmap(this.ausstattung.checkedBitmap);
            this.ausstattung.checkedFlagsAusstattung[17] = true;
        }
    }
}
