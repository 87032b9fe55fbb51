/*
 * Handles the confirming dialog button passed on by ParkplatzSaveYesListener. It sets the static
 * parkzeitSaved and navLaunched flags to 1, then opens PPAssistent from the PPDetailEinstellen
 * screen held by the host's owner, with a slide-right transition.
 */
package com.obrenix.tools;

import android.content.DialogInterface;
import android.content.Intent;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PPDetailAssistentDialogOkListener implements DialogInterface.OnClickListener {
	final ParkplatzSaveYesListener host;

	PPDetailAssistentDialogOkListener(final ParkplatzSaveYesListener phost) {
		host = phost;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		PPDetailEinstellen.parkzeitSaved = 1;
		Intent temp = new Intent(host.owner.einstellen, PPAssistent.class);
		NavigationActivity.navLaunched = 1;
		host.owner.einstellen.startActivity(temp);
		host.owner.einstellen.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
	}
}
