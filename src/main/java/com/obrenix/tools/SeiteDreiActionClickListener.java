/*
 * Closes the page-three popup. Both paths fade out scrollBlock and slide the popup out. After 400
 * ms, SaveNameDialogTask runs when dateSelected is 1, having first loaded the saved data;
 * otherwise the missing-time warning appears.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class SeiteDreiActionClickListener implements android.view.View.OnClickListener {

    final Schadenmeldung_Seite_Drei seiteDrei;

    SeiteDreiActionClickListener(Schadenmeldung_Seite_Drei seiteDrei) {
        this.seiteDrei = seiteDrei;
    }

    public void onClick(View v) {
        // Only exactly 1 counts as selected, so 0 or any other value leads to the missing-time
        // dialog.
        if (seiteDrei.dateSelected == 1) {
            seiteDrei.loadSavedData();
            NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
            NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
            NavigationActivity.scrollBlock.postDelayed(new SaveNameDialogTask(this), 400);
        } else {
            NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
            NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
            NavigationActivity.scrollBlock.postDelayed(new TimeMissingDialogTask(this), 400);
        }
        seiteDrei.popupLayout.startAnimation(seiteDrei.popupOutAnimation);
    }
}
