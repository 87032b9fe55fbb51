/*
 * Click listener that makes the checklist's navigation background visible and then toggles its
 * navigation.
 */
package com.obrenix.verkauf;

import android.view.View;

class ChecklistShowClick implements View.OnClickListener {
    final Checkliste checkliste;

    ChecklistShowClick(Checkliste checklist) {
        this.checkliste = checklist;
    }

    @Override
    public void onClick(View v) {
        // The background is shown before updateLayout runs.
        this.checkliste.navigationBackground.setVisibility(View.VISIBLE);
        // The background is already visible when toggleNavigation runs, whichever state that call
        // switches to.
        this.checkliste.toggleNavigation();
    }
}
