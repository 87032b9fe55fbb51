/*
 * Saves the quick-start choice on the configuration screen, then reloads the stored shortcut
 * arrays and writes them as three ';'-joined settings through SettingsBackup. saveSelection runs
 * before the reload, so the strings come from what the database holds after it.
 */
package com.obrenix;

import android.view.View;

import java.util.ArrayList;

/*
------------------
Am Button mit der Funktion des Speichern der Einstellungen.
*/
class SaveQuickstartClickListener implements View.OnClickListener {
    final Schnellstarter_konfigurieren settings;
    SaveQuickstartClickListener(Schnellstarter_konfigurieren settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        this.settings.saveSelection();

/*
---------------
Schnellstart-Einträge laden und je Spalte mit ';' verbinden.
*/
        ArrayList<String[]> updatedQuickstart = settings.db.loadShortcutArrays();
        String iconId = "";
        String activity = "";
        String quickstartId = "";
        // Index 0 holds icon ids, 1 activities and 2 quick-start ids, judged by the keys below.
        // The loop length comes from index 1, so the other arrays need at least as many entries.
        // Activities {A,B,C} give "A;B;C"; an empty array leaves all three strings empty.
        for (int i = 0; i < updatedQuickstart.get(1).length; i++) {
            if (i == 0) {
                activity = updatedQuickstart.get(1)[i];
            } else{
                activity = activity+';'+updatedQuickstart.get(1)[i];
            }
            if (i == 0) {
                iconId = updatedQuickstart.get(0)[i];
            } else{
                iconId = iconId+';'+updatedQuickstart.get(0)[i];
            }
            if (i == 0) {
                quickstartId = updatedQuickstart.get(2)[i];
            } else{
                quickstartId = quickstartId+';'+updatedQuickstart.get(2)[i];
            }
        }

    /*
    --------------------
Verbundene Werte als Einstellungen speichern.
*/
        datenbank.SettingsBackup dbUpload = new datenbank.SettingsBackup(this.settings.activity, this.settings.appData);
        // All three strings share positions, so the nth part of each belongs to the same entry.
        dbUpload.saveSetting("einstellung_schnellstart_activity", activity);
        dbUpload.saveSetting("einstellung_schnellstart_icon", iconId);
        dbUpload.saveSetting("einstellung_schnellstart_id", quickstartId);
    }
}
