/*
 * Opens the system contact picker for email addresses. It fades out the shared scrollBlock, slides
 * the popup back, and marks the pick as email so SendMessageClick later chooses the mail route.
 * The picked entry comes back to Empfehlung's onActivityResult under pickRequestCode.
 */
package com.obrenix.kontakt;

import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.view.View.OnClickListener;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 * Starts overview (pick) activity for emailaddresses to host the emailaddresses picking
 * leads to onActivityResult eventually
 * 
 */
class PickEmailContact implements OnClickListener {
	
	final Empfehlung owner;
	
	PickEmailContact(Empfehlung owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {
		
		NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		// This 400 ms is fixed and not read from fadeOutOwn, so if the fade length changes, the
		// hide can come early or late.
		NavigationActivity.scrollBlock.postDelayed(new EmailPickHideRunnable(this), 400);
		// 1 marks an email pick; SendMessageClick tests pickerType == 1 to send mail.
		owner.pickerType = 1;
		owner.popupLayout.startAnimation(owner.slideBackAnimation);
		NavigationActivity.navLaunched = 0;
		Intent pickContact = new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI);
		// setType clears the data URI set above, so the picker is chosen by the email MIME type
		// alone.
		pickContact.setType(Email.CONTENT_TYPE);
		owner.startActivityForResult(pickContact, owner.pickRequestCode);
		// Must follow startActivityForResult to replace the transition of the picker being opened.
		owner.overridePendingTransition(R.anim.bottom_to_top, R.anim.warten_in);
	}
}
