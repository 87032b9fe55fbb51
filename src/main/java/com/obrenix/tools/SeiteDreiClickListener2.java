/*
 * Click handler that opens the first popup of the Schadenmeldung_Seite_Drei screen through
 * showFirstPopup.
 */
package com.obrenix.tools;

import android.view.View;

class SeiteDreiClickListener2  implements View.OnClickListener {
	final Schadenmeldung_Seite_Drei drei;

	SeiteDreiClickListener2(final Schadenmeldung_Seite_Drei pdrei) {
		drei = pdrei;
	}

	@Override
	public void onClick(final View arg0) {
		drei.showFirstPopup();
	}
}
