/*
 * On a click, applies vehicle sort option 1. It stores the choice in the settings backup, mirrors
 * it in appData, refreshes the shown sort label and dismisses the sort panel and its overlays.
 */
package com.obrenix;

import android.view.View;
import android.widget.TextView;

class SortByFzgListener implements View.OnClickListener {


	SortByFzgListener(Einstellungen einstellungen,
			datenbank.SettingsBackup dbAdapter, TextView fahrzeugfilter2) {
		this.einstellungen = einstellungen;
		this.dbAdapter = dbAdapter;
		this.fahrzeugfilter2 = fahrzeugfilter2;
	}
	
	final Einstellungen einstellungen;
	final datenbank.SettingsBackup dbAdapter;
	final TextView fahrzeugfilter2;

	@Override
	public void onClick(View view) {
		dbAdapter.saveSetting("einstellung_fzg_sortierung", "1");
		einstellungen.appData.setVehicleSettings(new String[]{"1"}, new int[]{1});
		// The label is read after setVehicleSettings, so it shows the new choice.
		fahrzeugfilter2.setText(einstellungen.appData.getSortLabel());
		
		einstellungen.fahrzeugOrderLayout.startAnimation(einstellungen.slideBackAnimation);
		// scrollBlock and fadeOutOwn are static fields on NavigationActivity, so this hides a
		// block that other screens share.
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		einstellungen.clickBlockLayout.startAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
		einstellungen.clickBlockLayout.setVisibility(View.INVISIBLE);
		
		
	}

}
