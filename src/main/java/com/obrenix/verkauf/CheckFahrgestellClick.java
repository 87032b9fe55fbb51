/*
 * Click handler that asks the checklist screen to show its popup for the "Fahrgestell" section.
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckFahrgestellClick implements View.OnClickListener {
    final Checkliste checklist;

    CheckFahrgestellClick(Checkliste checklist) { this.checklist = checklist; }

    public void onClick(View v) {
        checklist.showPopup("Fahrgestell");
    }
}
