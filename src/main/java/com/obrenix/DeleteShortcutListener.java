/*
 * Click listener that removes one quick-start shortcut. It deletes the shortcut's row, redraws the
 * configuration screen and rebuilds the three ';'-joined settings strings from the rows that are
 * left. entries is read at the column given by slot.
 */
package com.obrenix;

import android.view.View;

import java.util.ArrayList;

/**
 * Deletes the shortcut in slot j (its icon, module and id in the entry rows), redraws the slots and
 * stores the remaining shortcuts in the settings backup, as saving does.
 */
class DeleteShortcutListener implements View.OnClickListener {
    final Schnellstarter_konfigurieren schnellstarter;
    /**
     * Row 0 holds icons, row 1 activities and row 2 ids; the column index is the slot.
     */
    final ArrayList<String[]> entries;
    final int slot;
    DeleteShortcutListener(Schnellstarter_konfigurieren schnellstarter, ArrayList<String[]> entries, int slot) {
        this.schnellstarter = schnellstarter;
        this.entries = entries;
        this.slot = slot;
    }
    @Override
    public void onClick(View v) {
        // Only a row matching icon, activity and id together is deleted.
        schnellstarter.db.delete("tbl_navigation", "db_schnellstarter_icon=? and db_schnellstarter_activity=? and _id=?",
                new String[]{ entries.get(0)[slot], entries.get(1)[slot], entries.get(2)[slot] });
        schnellstarter.populateView();
        // Read back from the database, so the saved strings list exactly the shortcuts that are
        // left.
        ArrayList<String[]> remaining = schnellstarter.db.loadShortcutArrays();
        String iconId = "";
        String activity = "";
        String quickstartId = "";
        // Joins each row with ';', for example activities A and B become "A;B". With no shortcuts
        // left all three strings are empty.
        for (int i = 0; i < remaining.get(1).length; i++) {
            String separator = i == 0 ? "" : ";";
            activity = activity + separator + remaining.get(1)[i];
            iconId = iconId + separator + remaining.get(0)[i];
            quickstartId = quickstartId + separator + remaining.get(2)[i];
        }
        datenbank.SettingsBackup backup = new datenbank.SettingsBackup(schnellstarter.activity, schnellstarter.appData);
        backup.saveSetting("einstellung_schnellstart_activity", activity);
        backup.saveSetting("einstellung_schnellstart_icon", iconId);
        backup.saveSetting("einstellung_schnellstart_id", quickstartId);
    }
}
