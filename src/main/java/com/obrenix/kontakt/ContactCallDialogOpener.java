/*
 * Asks the user to confirm a call. It builds an AlertDialog on the list screen whose positive
 * button hands off to AnsprechpartnerCallDialogClick and whose negative button only lets the
 * dialog close.
 */
package com.obrenix.kontakt;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.kbm.R;

/**
 * Opens dialog to decide calling
 * 
 */
class ContactCallDialogOpener implements OnClickListener {
	
	final Ansprechpartnerliste owner;
	
	ContactCallDialogOpener(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {
		// dialog to decide calling a chosen contact
		AlertDialog ad = new AlertDialog.Builder(owner).create();
		ad.setTitle(owner.getString(R.string.app_name));
		ad.setMessage(owner.getString(R.string.detail_mes_tele));
		// setButton fills the positive slot and setButton2 the negative slot. The phone number is
		// read only when the call button is pressed, not at this point.
		ad.setButton(owner.getString(R.string.detail_tele_anrufen), new AnsprechpartnerCallDialogClick(this));
		ad.setButton2(owner.getString(R.string.detail_tele_beenden), new AnsprechpartnerDialogDismissClick(this));
		ad.setIcon(R.drawable.mylauncher);
		ad.show();
	}
}
