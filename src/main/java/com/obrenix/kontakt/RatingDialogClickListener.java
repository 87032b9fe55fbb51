/*
 * On click, shows a yes/no dialog over the Bewertung activity. CancelDialogClickListener and
 * OpenUriDialogClickListener receive this listener, so they can reach the activity through its
 * owner field.
 */
package com.obrenix.kontakt;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class RatingDialogClickListener implements View.OnClickListener {

	final Bewertung owner;

	RatingDialogClickListener(Bewertung owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AlertDialog storedialog = new AlertDialog.Builder(owner).create();
		storedialog.setTitle(owner.getString(R.string.app_name));
		storedialog
				.setMessage(owner.getString(R.string.bewertung_alert));
		// setButton fills the dialog's positive button slot and setButton2 the negative slot.
		storedialog.setButton(owner.getString(R.string.nein),
				new CancelDialogClickListener(this));
		storedialog.setButton2(owner.getString(R.string.ja),
				new OpenUriDialogClickListener(this));
		storedialog.show();
	}

}
