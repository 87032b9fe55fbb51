/*
 * Dialog button handler that does nothing itself; the AlertDialog still closes through its
 * standard button handling.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class ChecklistNoOpDialogListener implements DialogInterface.OnClickListener {
	final SearchClickListener searchClickListener;

	ChecklistNoOpDialogListener(SearchClickListener searchClickListener) {
		this.searchClickListener = searchClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// NOOP
	}
}
