/*
 * Click listener that asks the checklist to show its popup for the fixed key "Feuchtigkeit",
 * whichever view was clicked.
 */
package com.obrenix.verkauf;

import android.view.View;

class ChecklistHumidityClick implements View.OnClickListener {
    final Checkliste checkliste;

    ChecklistHumidityClick(Checkliste checklist) {
        this.checkliste = checklist;
    }

    @Override
    public void onClick(View v) {
        this.checkliste.showPopup("Feuchtigkeit");
    }
}
