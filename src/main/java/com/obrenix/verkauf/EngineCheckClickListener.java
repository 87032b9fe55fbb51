/*
 * Click listener that asks the checklist to show its popup for the "Motor" entry.
 */
package com.obrenix.verkauf;

import android.view.View;

class EngineCheckClickListener implements View.OnClickListener {
    final Checkliste checkList;

    EngineCheckClickListener(Checkliste checkList) {
        this.checkList = checkList;
    }

	public void onClick(View v) {
		checkList.showPopup("Motor");
	}
}
