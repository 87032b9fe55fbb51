/*
 * Opens the Checkliste popup for the "RäderReifen" section on each click by passing that fixed key
 * to showPopup.
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckRaederReifenClickListener implements View.OnClickListener {
    final Checkliste checklist;

    CheckRaederReifenClickListener(Checkliste checkliste) {
        this.checklist = checkliste;
    }

    @Override
    public void onClick(View v) {
        this.checklist.showPopup("RäderReifen");
    }
}
