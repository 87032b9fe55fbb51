/*
 * Confirm handler for the settings wheel popup. It reads the wheel selection, saves it as either
 * the vehicle count or the sound setting depending on settings.mode, and updates the matching
 * label. It then slides the popup back and fades out both touch-blocking layers.
 */
package com.obrenix;

import android.view.View;
import android.widget.TextView;

import datenbank.SettingsBackup;

class SettingsToggleListener implements View.OnClickListener {
	final Einstellungen settings;
	final SettingsBackup database;
	final TextView countLabel;
	final TextView soundLabel;

	SettingsToggleListener(Einstellungen settings, SettingsBackup database, TextView countLabel, TextView soundLabel) {
		this.settings = settings;
		this.database = database;
		this.countLabel = countLabel;
		this.soundLabel = soundLabel;
	}

	@Override
	public void onClick(View v) {
		// storeWheelSelection runs before selectedCount or selectedSound are read below.
		settings.storeWheelSelection();
		
		// Save the selected value and show it in the menu
		
		if(settings.mode.equals("fzg_anzahl")){
			
			database.saveSetting("einstellung_fzg_anz",
					settings.selectedCount);
			// The count goes to vehicle settings slot 0, and the label is read back from appData;
			// for example, a count of 5 shows "5".
			settings.appData.setVehicleSettings(
					new String[] {"" + settings.selectedCount},
					new int[] { 0});
			countLabel.setText("" + settings.appData.getVehicleSettings()[0]);
		}
		else
		{
			// The first six characters of selectedSound are cut off, so "Sound 3" becomes "3" and
			// is stored in general settings slot 9. The label then adds "Sound " back to show
			// "Sound 3".
			settings.appData.setGeneralSettings(new String[] { ""+settings.selectedSound.substring(6,settings.selectedSound.length())}, new int[] {9});
			soundLabel.setText("Sound " + settings.appData.getGeneralSettings()[9]);
		}		

		settings.popupLayout.startAnimation(settings.slideBackAnimation);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		settings.clickBlockLayout.startAnimation(NavigationActivity.fadeOutOwn);
		// Visibility is set right after the fades start, so both layers stay hidden once the
		// animation ends.
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
		settings.clickBlockLayout.setVisibility(View.INVISIBLE);
	}		        	 
}
