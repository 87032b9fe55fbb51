/*
 * On click, calls goBack on the Schadenmeldung_Seite_Drei it holds, passing null rather than the
 * clicked view.
 */
package com.obrenix.tools;

import android.view.View;

class SeiteDreiClickListener implements View.OnClickListener {
	final Schadenmeldung_Seite_Drei seiteDrei;

	SeiteDreiClickListener(Schadenmeldung_Seite_Drei seiteDrei) {
		this.seiteDrei = seiteDrei;
	}

	@Override
    public void onClick(View v){
		seiteDrei.goBack(null);
	}}
