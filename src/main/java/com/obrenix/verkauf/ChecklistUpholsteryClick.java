/*
 * Click listener that asks the checklist to show its popup for the fixed key "Polster", whichever
 * view was clicked.
 */
package com.obrenix.verkauf;

import android.view.View;

class ChecklistUpholsteryClick implements View.OnClickListener {
    final Checkliste checkliste;

    ChecklistUpholsteryClick(Checkliste checklist) {
        this.checkliste = checklist;
    }

    @Override
    public void onClick(View v) {
        this.checkliste.showPopup("Polster");
    }
}
