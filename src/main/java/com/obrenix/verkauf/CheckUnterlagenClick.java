/*
 * Click handler that asks the checklist screen to show its popup for the "Unterlagen" section.
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckUnterlagenClick implements View.OnClickListener {
    final Checkliste checklist;

    CheckUnterlagenClick(Checkliste checklist) { this.checklist = checklist; }

    public void onClick(View v) {
        checklist.showPopup("Unterlagen");
    }
}
