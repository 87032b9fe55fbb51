/*
 * Click handler for the sort option. It saves "0" under einstellung_fzg_sortierung in the database
 * and in vehicle settings slot 1, shows the sort label from appData, and closes the sort popup.
 */
package com.obrenix;

import android.view.View;
import android.widget.TextView;

import datenbank.SettingsBackup;

class SortSettingListener implements View.OnClickListener {
	final Einstellungen settings;
	final SettingsBackup database;
	final TextView sortAnyLabel;

	SortSettingListener(Einstellungen settings, SettingsBackup database, TextView sortAnyLabel) {
		this.settings = settings;
		this.database = database;
		this.sortAnyLabel = sortAnyLabel;
	}

	@Override
	public void onClick(View v) {                             

		database.saveSetting("einstellung_fzg_sortierung","0");
		settings.appData.setVehicleSettings(new String[] {"0"}, new int[] {1 });

		// The label is read after the update, so it reflects the value just stored.
		sortAnyLabel.setText(settings.appData.getSortLabel());
		settings.fahrzeugOrderLayout.startAnimation(settings.slideBackAnimation);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		settings.clickBlockLayout.startAnimation(NavigationActivity.fadeOutOwn);
		// As in the other settings popups, the blocking layers fade out and are then set INVISIBLE
		// so they stay hidden.
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
		settings.clickBlockLayout.setVisibility(View.INVISIBLE);


	}
}
