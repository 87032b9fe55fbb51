/*
 * Checks the rating held by the Bewertung screen and, if one is set, builds a send intent from it
 * and from the EditText given at construction, then opens a chooser for it.
 */
package com.obrenix.kontakt;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.kbm.R;
import com.obrenix.NavigationActivity;

/**
 * Sends the dealer rating: the chosen stars and the comment go by mail to the rating address of
 * the master data (email_adressen "bewertung"); without a chosen star it asks for one.
 */
class SendClickListener implements OnClickListener {

	final Bewertung owner;
	final EditText text;

	SendClickListener(final Bewertung owner, final EditText text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// ratingText is compared as text, so only exactly "0" blocks sending; the dialog branch
		// returns before any intent is built.
		if (owner.ratingText.equals("0")) {
			AlertDialog.Builder errorDialog = new AlertDialog.Builder(owner);
			errorDialog.setTitle("Fehler");
			errorDialog.setMessage("Bitte wählen Sie eine Bewertung aus!");
			errorDialog.setNeutralButton("Ok", null);
			errorDialog.show();
			return;
		}
		Intent sendMail = new Intent(Intent.ACTION_SEND);
		sendMail.setType("plain/text");
		// getMailRecipients() must have at least six entries, otherwise this click throws
		// ArrayIndexOutOfBoundsException.
		sendMail.putExtra(Intent.EXTRA_EMAIL, new String[] { owner.appData.getMailRecipients()[5] });
		sendMail.putExtra(Intent.EXTRA_SUBJECT, "Bewertung App");
		// Example: rating "4" and comment "Gut" give "Bewertung: 4 von 5 Sternen", a blank line,
		// then "Gut".
		sendMail.putExtra(Intent.EXTRA_TEXT, "Bewertung: " + owner.ratingText + " von 5 Sternen\n\n" + text.getText().toString());

		NavigationActivity.navLaunched = 0;
		owner.startActivity(Intent.createChooser(sendMail, owner.getString(R.string.mail_senden)));
	}
}
