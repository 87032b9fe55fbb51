/*
 * Opens the Checkliste popup for the "Schloss" section on each click by passing that key to
 * showPopup.
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckSchlossClickListener implements View.OnClickListener {
    final Checkliste checklist;

    CheckSchlossClickListener(Checkliste checkliste) {
        this.checklist = checkliste;
    }

    @Override
    public void onClick(View v) {
        this.checklist.showPopup("Schloss");
    }
}
