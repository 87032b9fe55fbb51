/*
 * Forwards a tap on a list row to the owning Ansprechpartnerliste, which opens the contact popup
 * for that row's position.
 */
package com.obrenix.kontakt;

import android.view.View;
import android.widget.AdapterView;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

	final Ansprechpartnerliste owner;

	ContactItemClickListener(Ansprechpartnerliste owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.showContactPopup(position);
	}

}
