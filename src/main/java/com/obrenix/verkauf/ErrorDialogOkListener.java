/*
 * Ok handler of the validation error dialog: it cancels the dialog and resets the send button's
 * tint to a fully transparent colour, so the button shows untinted again.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;
import android.graphics.Color;

class ErrorDialogOkListener implements DialogInterface.OnClickListener {
	final ProbefahrtSubmitListener submitListener;

	ErrorDialogOkListener(ProbefahrtSubmitListener submitListener) {
		this.submitListener = submitListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		submitListener.probefahrt.sendButton.setColorFilter(Color.argb(0, 0, 0, 0));
	}
}
