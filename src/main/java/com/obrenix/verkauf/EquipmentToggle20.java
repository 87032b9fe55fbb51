/*
 * Click listener that flips equipment flag 20 on the parent screen and shows the matching checked
 * or unchecked bitmap on its checkbox image.
 */
package com.obrenix.verkauf;

import android.view.View;

class EquipmentToggle20 implements View.OnClickListener {
    final Ausstattung_und_Fahrzeugart ausstattung;

    EquipmentToggle20(Ausstattung_und_Fahrzeugart parent) {
        this.ausstattung = parent;
    }

    @Override
    public void onClick(View view) {
        // The second test is the negation of the first, so exactly one branch runs per click; for
        // example, false becomes true with the checked image.
        if (this.ausstattung.checkedFlagsAusstattung[20]) {
            this.ausstattung.serCheckbox.setImageBitmap(this.ausstattung.uncheckedBitmap);
            this.ausstattung.checkedFlagsAusstattung[20] = false;
        } else if (!this.ausstattung.checkedFlagsAusstattung[20]) {
            this.ausstattung.serCheckbox.setImageBitmap(this.ausstattung.checkedBitmap);
            this.ausstattung.checkedFlagsAusstattung[20] = true;
        }
    }
}
