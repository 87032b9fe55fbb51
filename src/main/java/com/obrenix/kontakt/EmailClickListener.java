/*
 * Opens a mail chooser addressed to the owner's selectedKind text, and clears
 * NavigationActivity.navLaunched before starting it.
 */
package com.obrenix.kontakt;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.kbm.R;
import com.obrenix.NavigationActivity;

/**
 * Opens a mail to the contact person chosen in the popup; the address is the row's e-mail text
 * without its "E-Mail: " label.
 */
class EmailClickListener implements OnClickListener {
	
	final Ansprechpartnerliste owner;
	
	EmailClickListener(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {
		Intent sendMail = new Intent(Intent.ACTION_SEND);
		sendMail.setType("plain/text");
		// replace removes every occurrence of the label, not only a leading one; text that has no
		// label is used unchanged.
		sendMail.putExtra(Intent.EXTRA_EMAIL, new String[] { owner.selectedKind.replace("E-Mail: ", "") });
		
		// Wetter and Parkplatzliste free resources in onStop only when this is 1, so 0 marks the
		// chooser as not another app screen.
		NavigationActivity.navLaunched = 0;
		owner.startActivity(Intent.createChooser(sendMail, owner.getString(R.string.mail_senden)));
	}
}
