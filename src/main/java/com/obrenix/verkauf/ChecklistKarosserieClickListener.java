/*
 * Click handler that asks the owning Checkliste to show its popup for the "Karosserie" section.
 */
package com.obrenix.verkauf;

import android.view.View;

class ChecklistKarosserieClickListener implements View.OnClickListener {
	final Checkliste checkliste;

	ChecklistKarosserieClickListener(Checkliste checkliste) {
		this.checkliste = checkliste;
	}

	@Override
	public void onClick(View v) {
		checkliste.showPopup("Karosserie");
	}
}
