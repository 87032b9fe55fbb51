/*
 * Opens the Checkliste popup for the "Ausrüstung" section on each click by passing that fixed key
 * to showPopup.
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckAusruestungClickListener implements View.OnClickListener {
    final Checkliste checklist;

    CheckAusruestungClickListener(Checkliste checkliste) {
        this.checklist = checkliste;
    }

    @Override
    public void onClick(View v) {
        this.checklist.showPopup("Ausrüstung");
    }
}
