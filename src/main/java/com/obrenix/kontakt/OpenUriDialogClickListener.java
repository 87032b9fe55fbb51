/*
 * Opens the URL held in the owner's appData in whatever app handles ACTION_VIEW, reached through
 * the rating dialog's host. The screen change uses a slide-left transition.
 */
package com.obrenix.kontakt;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.kbm.R;

class OpenUriDialogClickListener implements DialogInterface.OnClickListener {

	final RatingDialogClickListener host;

	OpenUriDialogClickListener(final RatingDialogClickListener host) {

		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

		final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(host.owner.appData.getUrl()));
		host.owner.startActivity(in);
		host.owner.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
	}
}
