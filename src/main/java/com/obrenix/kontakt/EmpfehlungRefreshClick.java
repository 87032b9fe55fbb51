/*
 * Forwards a click to the owner's showPopup.
 */
package com.obrenix.kontakt;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Shows the popup on click
 * 
 */
class EmpfehlungRefreshClick implements OnClickListener {
	
	final Empfehlung owner;
	
	EmpfehlungRefreshClick(Empfehlung owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {
		// Empfehlung decides how the popup appears; this listener only triggers it.
		owner.showPopup();
	}
}
