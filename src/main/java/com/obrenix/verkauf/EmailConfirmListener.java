/*
 * Confirm handler of the copy-address dialog: it stores the typed address in probefahrt.copyEmail
 * and then sends the test-drive request.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;
import android.widget.EditText;

class EmailConfirmListener implements DialogInterface.OnClickListener {
	final ProbefahrtSubmitListener submitListener;
	final EditText editText;

	EmailConfirmListener(ProbefahrtSubmitListener submitListener, EditText editText) {
		this.submitListener = submitListener;
		this.editText = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Assigned before sendRequest runs; an empty entry leaves copyEmail as "", the same value
		// as on the path without a copy.
		submitListener.probefahrt.copyEmail = editText.getText().toString();
		submitListener.probefahrt.sendRequest();
	}
}
