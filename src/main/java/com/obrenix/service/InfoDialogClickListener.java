/*
 * On click, builds an info alert on the owner activity with title, text and icon from resources,
 * plus an Okay button that cancels it.
 */
package com.obrenix.service;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class InfoDialogClickListener implements View.OnClickListener {
	final Gutschein_login holder;

	InfoDialogClickListener(Gutschein_login holder) {
		this.holder = holder;
	}

	
	@Override
	public void onClick(View paramView) {

		final AlertDialog.Builder alert = new AlertDialog.Builder(
				holder);
		// Cancelable, so the back key also closes the alert without pressing Okay.
		alert.setCancelable(true);
		alert.setTitle(holder.getString(R.string.alert_info_title));
		alert.setMessage(holder.getString(R.string.alert_info_text));
		alert.setIcon(R.drawable.mylauncher);

		alert.setPositiveButton("Okay",
				new InfoDialogCancelListener(this));
		alert.show();

	}
}
