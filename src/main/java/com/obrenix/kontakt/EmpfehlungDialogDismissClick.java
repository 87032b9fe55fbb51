/*
 * Negative button of EmpfehlungCallDialog. Nothing is done because an AlertDialog closes itself
 * after a button press.
 */
package com.obrenix.kontakt;

import android.content.DialogInterface;

/**
 * Dismisses the dialing dialog
 * 
 */
class EmpfehlungDialogDismissClick implements android.content.DialogInterface.OnClickListener {
	
	final EmpfehlungCallDialog owner;
	
	EmpfehlungDialogDismissClick(EmpfehlungCallDialog owner) {
		this.owner = owner;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
