/*
 * Passes a back click on the personal data page to that screen's goBack, with null as its
 * argument.
 */
package com.obrenix.tools;

import android.view.View;

class PersAngabenClick implements View.OnClickListener {

	final Schadenmeldung_Pers_Angaben_S_Drei owner;
	
	PersAngabenClick(Schadenmeldung_Pers_Angaben_S_Drei owner) {
	this.owner = owner;
	}
@Override
public void onClick(View v) {
	owner.goBack(null);
}
}
