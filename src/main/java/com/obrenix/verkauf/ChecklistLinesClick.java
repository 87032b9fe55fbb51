/*
 * Click listener that asks the checklist to show its popup for the fixed key "Leitungen",
 * whichever view was clicked.
 */
package com.obrenix.verkauf;

import android.view.View;

class ChecklistLinesClick implements View.OnClickListener {
    final Checkliste checkliste;

    ChecklistLinesClick(Checkliste checklist) {
        this.checkliste = checklist;
    }

    @Override
    public void onClick(View v) {
        this.checkliste.showPopup("Leitungen");
    }
}
