/*
 * Click handler for the Okay button of the notice dialog built by ZeugenHinweisClick; its click
 * body runs no code of its own.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class DialogOkClickListener implements android.content.DialogInterface.OnClickListener {
	
	final ZeugenHinweisClick owner;
	
	DialogOkClickListener(ZeugenHinweisClick owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
