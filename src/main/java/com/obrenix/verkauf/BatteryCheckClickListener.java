/*
 * Click listener that asks the checklist to show its popup for the "Batterie" entry.
 */
package com.obrenix.verkauf;

import android.view.View;

class BatteryCheckClickListener implements View.OnClickListener {
    final Checkliste checkList;

    BatteryCheckClickListener(Checkliste checkList) {
        this.checkList = checkList;
    }

	public void onClick(View v) {
		checkList.showPopup("Batterie");
	}
}
