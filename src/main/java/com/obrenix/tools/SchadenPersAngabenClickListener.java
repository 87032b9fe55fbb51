/*
 * Forwards a click to the activity's goBack, passing null instead of the clicked view.
 */
package com.obrenix.tools;

import android.view.View;

class SchadenPersAngabenClickListener implements View.OnClickListener {

	final Schadenmeldung_Pers_Angaben_S_Eins activity;
	
	SchadenPersAngabenClickListener(Schadenmeldung_Pers_Angaben_S_Eins eins) {
		activity = eins;
	}
	
	public void onClick(View view) {
		
		activity.goBack(null);
	}
}
