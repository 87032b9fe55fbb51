/*
 * Asks for confirmation before calling. It builds an AlertDialog on Ansprechpartnerliste whose
 * positive button goes to EmpfehlungCallDialogClick and whose negative button goes to
 * EmpfehlungDialogDismissClick.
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
class EmpfehlungCallDialog implements OnClickListener {
	
	final Ansprechpartnerliste owner;
	
	EmpfehlungCallDialog(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {
		// dialog to decide whether to call a chosen phone number
		AlertDialog ad = new AlertDialog.Builder(owner).create();
		ad.setTitle(owner.getString(R.string.app_name));
		ad.setMessage(owner.getString(R.string.detail_mes_tele));
		// setButton fills the positive slot and setButton2 the negative slot. The owner's
		// selectedPhone is read later, when the call button is actually pressed.
		ad.setButton(owner.getString(R.string.detail_tele_anrufen), new EmpfehlungCallDialogClick(this));
		ad.setButton2(owner.getString(R.string.detail_tele_beenden), new EmpfehlungDialogDismissClick(this));
		ad.setIcon(R.drawable.mylauncher);
		ad.show();
	}
}
