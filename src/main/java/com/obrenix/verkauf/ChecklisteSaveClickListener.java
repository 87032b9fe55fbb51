/*
 * Saves the checklist of the selected entry and returns to Parkplatzliste. A click reads the
 * message box and builds one comma-joined string from the selection id, the star count, the
 * message and 24 check values. It stores that string with SettingsBackup under the selection id,
 * passes the same values one by one to the checklist's db, then sets navLaunched and starts the
 * list screen.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import datenbank.SettingsBackup;

class ChecklisteSaveClickListener implements View.OnClickListener {
	final Checkliste checkliste;
	/**
	 * Settings store that receives the comma-joined copy of the checklist.
	 */
	final SettingsBackup database;
	
	ChecklisteSaveClickListener(Checkliste base,SettingsBackup db) {
		checkliste = base;
		database = db;
	}
	@Override public void onClick(View v) {
		//Get the message from the messageBox
		checkliste.messageText = checkliste.messageEdit.getText().toString();
		//Add a white space at the end of the message
		checkliste.messageText = checkliste.messageText+" ";

		//The values are joined with ",", so "," and "'" are stripped from the message
			
		String params = "";
		// The field order is fixed: selection id, star count, message, then 24 check values, which
		// makes 27 fields and 26 commas. Example: the message "gut, o'k" gets a space and becomes
		// "gut ok " here.
		params = params
				+ checkliste.appData.getSelection()[0]
				+ ","
				+ checkliste.starCount
				+ ","
				+ checkliste.messageText.replace(",", "")
						.replace("'", "") + ","
				+ checkliste.receiptValue + ","
				+ checkliste.documentsValue + ","
				+ checkliste.chassisValue + "," + checkliste.bodyValue
				+ "," + checkliste.paintValue + ","
				+ checkliste.glassValue + ","
				+ checkliste.accidentFreeValue + ","
				+ checkliste.tireValue + "," + checkliste.lockValue
				+ "," + checkliste.equipmentValue + ","
				+ checkliste.engineValue + ","
				+ checkliste.batteryValue + ","
				+ checkliste.cableValue + ","
				+ checkliste.upholsteryValue + ","
				+ checkliste.moistureValue + ","
				+ checkliste.beltsValue + ","
				+ checkliste.controlValue + ","
				+ checkliste.lampsValue + ","
				+ checkliste.electronicsValue + ","
				+ checkliste.coldStartValue + ","
				+ checkliste.steeringValue + ","
				+ checkliste.brakesValue + ","
				+ checkliste.gearboxValue + ","
				+ checkliste.engineNoiseValue;
		// The first element of getSelection() is the key, so saving the same selection again uses
		// the same key.
		database.saveSetting(
				checkliste.appData.getSelection()[0], params);
		
		// Unlike params, this call gets messageText with its commas and apostrophes kept, plus the
		// trailing space; appending "" turns each value into a String.
		checkliste.db.updateParkplatzChecklist(checkliste.appData.getSelection()[0], checkliste.starCount, checkliste.messageText, checkliste.receiptValue+"", checkliste.documentsValue+"", checkliste.chassisValue+"", checkliste.bodyValue+"", checkliste.paintValue+"", checkliste.glassValue+"", checkliste.accidentFreeValue+"", checkliste.tireValue+"", checkliste.lockValue+"", checkliste.equipmentValue+"", checkliste.engineValue+"", checkliste.batteryValue+"", checkliste.cableValue+"", checkliste.upholsteryValue+"", checkliste.moistureValue+"", checkliste.beltsValue+"", checkliste.controlValue+"", checkliste.lampsValue+"", checkliste.electronicsValue+"", checkliste.coldStartValue+"", checkliste.steeringValue+"", checkliste.brakesValue+"", checkliste.gearboxValue+"", checkliste.engineNoiseValue+"");

		Intent intent = new Intent(v.getContext(), Parkplatzliste.class);
		// navLaunched is set to 1 before startActivity, as on the screen's other way back to the
		// list.
		NavigationActivity.navLaunched = 1;
		checkliste.startActivity(intent);
		checkliste.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);

	}
}
