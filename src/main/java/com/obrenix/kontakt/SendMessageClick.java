/*
 * Validates the recipient and message fields and reports a problem through owner.message in an
 * error dialog. Otherwise it opens a mail chooser or an SMS composer. owner.message must be empty
 * before a click, which ClearErrorDialogClick ensures after each error.
 */
package com.obrenix.kontakt;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 * Sends the message when all input is correct and not empty
 * 
 */
class SendMessageClick implements OnClickListener {
	
	final Empfehlung owner;
	final EditText editText;
	
	SendMessageClick(Empfehlung owner, EditText editText) {
		this.owner = owner;
		this.editText = editText;
	}
	
	public void onClick(View v) {
		// getting recipient and message text out of textfields
		String recipient = owner.recipientField.getText().toString();
		String messageText = editText.getText().toString();
		
		// handle correctness of input, set message if problem occurs
		if (recipient.equals("")) {
			
			// An empty string after toString counts as missing. Whitespace such as a single space
			// passes.
			owner.message = "Bitte geben Sie einen Empfänger an!";
		}
		
		if (messageText.equals("")) {
			// When both fields are empty, this overwrites the recipient error, so only the text
			// error is shown.
			owner.message = "Bitte geben Sie einen Text an!";
		}
		// show dialog if problem occured
		if (!owner.message.equals("")) {
			// Info Dialog, wenn Fehler aufgetreten ist
			AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(owner);
			// Reached whenever owner.message is non-empty, including any text left in it from
			// before this click.
			errorDialogBuilder.setTitle("Fehler");
			errorDialogBuilder.setMessage(owner.message);
			// The Ok button empties owner.message; without that, every later click would show this
			// error again.
			errorDialogBuilder.setNeutralButton("Ok",
					new ClearErrorDialogClick(this));
			errorDialogBuilder.show();
			
		} else {
			// start messaging intent if no problem occured
			if (owner.pickerType == 1 || recipient.contains("@")) {
				Intent sendMail = new Intent(Intent.ACTION_SEND);
				sendMail.setType("plain/text");
				
				// EXTRA_EMAIL expects a String array; here it holds the recipient and an empty
				// second entry.
				String recipientMail[] = new String[] { recipient, "" };
				String MailText = owner.getString(R.string.empfehlung_txt);
				sendMail.putExtra(Intent.EXTRA_EMAIL, recipientMail);
				sendMail.putExtra(Intent.EXTRA_SUBJECT, MailText);
				sendMail.putExtra(Intent.EXTRA_TEXT, messageText);
				
				NavigationActivity.navLaunched = 0;
				// The chooser lets the user pick a mail app on each send, and navLaunched is reset
				// to 0 first.
				owner.startActivity(Intent.createChooser(sendMail, owner.getString(R.string.mail_senden)));
				
			} else if (owner.pickerType == 0 || owner.recipientField.equals("0") || owner.recipientField.equals("1")
					|| owner.recipientField.equals("2") || owner.recipientField.equals("3") || owner.recipientField.equals("4")
					|| owner.recipientField.equals("5") || owner.recipientField.equals("6") || owner.recipientField.equals("7")
					|| owner.recipientField.equals("8") || owner.recipientField.equals("9")) {
				// The SMS route opens the messaging app with the address and sms_body extras
				// prefilled; it does not send by itself.
				Intent smsIntent = new Intent(Intent.ACTION_VIEW);
				smsIntent.setType("vnd.android-dir/mms-sms");
				smsIntent.putExtra("address", recipient);
				smsIntent.putExtra("sms_body", messageText);
				NavigationActivity.navLaunched = 0;
				owner.startActivity(smsIntent);
			} else {
				// Returning here skips the transition override below when neither route applies.
				return;
			}
			
			// transition animation for the started activity
			owner.overridePendingTransition(R.anim.bottom_to_top, R.anim.warten_in);
		}
	}
}
