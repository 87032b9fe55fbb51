/*
 * When the bound view is clicked, opens the checklist popup for the key "Scheiben".
 */
package com.obrenix.verkauf;

import android.view.View;

class GlassCheckClickListener implements View.OnClickListener {
	final Checkliste checklistScreen;
	
	GlassCheckClickListener (Checkliste checklistScreen) {
		this.checklistScreen = checklistScreen;
	}
	
	@Override
	public void onClick (View v) {
		checklistScreen.showPopup("Scheiben");		
	}
}
