/*
 * When the bound view is clicked, opens the checklist popup for the key "Lack".
 */
package com.obrenix.verkauf;

import android.view.View;

class PaintCheckClickListener implements View.OnClickListener {
	final Checkliste checklistScreen;
	
	PaintCheckClickListener (Checkliste checklistScreen) {
		this.checklistScreen = checklistScreen;
	}
	
	@Override
	public void onClick (View v) {
		checklistScreen.showPopup("Lack");
	}
}
