/*
 * Opens the Checkliste popup with the label Getriebe on click, through the same showPopup route
 * the other checklist listener uses.
 */
package com.obrenix.verkauf;

import android.view.View;

class ChecklisteGearboxListener implements View.OnClickListener {
    final Checkliste checkliste;

    ChecklisteGearboxListener(Checkliste ch) {
        checkliste = ch;
    }

    @Override
    public void onClick(View v) {
        checkliste.showPopup("Getriebe");
    }
}
