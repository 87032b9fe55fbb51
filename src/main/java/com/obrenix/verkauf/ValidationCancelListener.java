/*
 * Cancel handler of the copy-address dialog; it does nothing itself, so the dialog just closes and
 * no request is sent.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class ValidationCancelListener implements DialogInterface.OnClickListener {
	final ProbefahrtSubmitListener submitListener;

	ValidationCancelListener(ProbefahrtSubmitListener submitListener) {
		this.submitListener = submitListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// NOOP
	}
}
