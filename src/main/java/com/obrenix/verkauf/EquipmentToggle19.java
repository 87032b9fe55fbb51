/*
 * Click listener that flips equipment flag 19 on the parent screen and shows the matching checked
 * or unchecked bitmap on its checkbox image.
 */
package com.obrenix.verkauf;

import android.view.View;

class EquipmentToggle19 implements View.OnClickListener {
    final Ausstattung_und_Fahrzeugart ausstattung;

    EquipmentToggle19(Ausstattung_und_Fahrzeugart parent) {
        this.ausstattung = parent;
    }

    @Override
    public void onClick(View view) {
        // The second test is the negation of the first, so exactly one branch runs per click; for
        // example, true becomes false with the unchecked image.
        if (this.ausstattung.checkedFlagsAusstattung[19]) {
            this.ausstattung.scheckheftCheckbox.setImageBitmap(this.ausstattung.uncheckedBitmap);
            this.ausstattung.checkedFlagsAusstattung[19] = false;
        } else if (!this.ausstattung.checkedFlagsAusstattung[19]) {
            this.ausstattung.scheckheftCheckbox.setImageBitmap(this.ausstattung.checkedBitmap);
            this.ausstattung.checkedFlagsAusstattung[19] = true;
        }
    }
}
