/*
 * Opens the Checkliste popup for the "Unfallfrei" section on each click by passing that key to
 * showPopup.
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckUnfallfreiClickListener implements View.OnClickListener {
    final Checkliste checklist;

    CheckUnfallfreiClickListener(Checkliste checkliste) {
        this.checklist = checkliste;
    }

    @Override
    public void onClick(View v) {
        this.checklist.showPopup("Unfallfrei");
    }
}
