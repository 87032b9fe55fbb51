/*
 * Dialog button listener that does nothing on click; it only keeps the Seite1HinweisPoliceClick
 * that created it.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class DialogOwnerOkListener implements DialogInterface.OnClickListener {
	final Seite1HinweisPoliceClick owner;

	DialogOwnerOkListener(final Seite1HinweisPoliceClick powner) {
		owner = powner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
