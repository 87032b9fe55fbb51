/*
 * Opens the system contact picker for phone numbers. It fades the shared scrollBlock, slides the
 * popup back, and marks the pick as phone so SendMessageClick later sends an SMS. The result
 * returns to Empfehlung's onActivityResult with pickRequestCode.
 */
package com.obrenix.kontakt;

import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.view.View.OnClickListener;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 * Starts overview (pick) activity for phone numbers to host the phone number picking
 * Leads to onActivityResult eventually
 * 
 */
class PickPhoneContact implements OnClickListener {
	
	final Empfehlung owner;
	
	PickPhoneContact(Empfehlung owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {
		
		NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		// The 400 ms delay is fixed rather than taken from fadeOutOwn's duration, so it must be
		// adjusted by hand if the fade changes.
		NavigationActivity.scrollBlock.postDelayed(new PhonePickHideRunnable(this), 400);
		owner.popupLayout.startAnimation(owner.slideBackAnimation);
		
		// 0 marks a phone pick; SendMessageClick takes the SMS route for pickerType 0 unless the
		// recipient contains @.
		owner.pickerType = 0;
		NavigationActivity.navLaunched = 0;
		Intent pickContact = new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI);
		// setType resets the data URI given to the Intent, so the phone MIME type alone selects
		// the picker.
		pickContact.setType(Phone.CONTENT_TYPE);
		owner.startActivityForResult(pickContact, owner.pickRequestCode);
		// Called right after starting the picker so its own enter and exit animations are used.
		owner.overridePendingTransition(R.anim.bottom_to_top, R.anim.warten_in);
	}
}
