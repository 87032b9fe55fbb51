/*
 * Applies one fixed vehicle sort choice, the value "4". The value is saved under the sort setting
 * key in the settings backup and in the in-memory application data, and the label is refreshed
 * from that data's sort text. Then the order panel slides back and both blocking overlays fade
 * out.
 */
package com.obrenix;

import android.view.View;
import android.widget.TextView;

class SettingsSortClickListener implements View.OnClickListener
{
    final Einstellungen settings;
    final datenbank.SettingsBackup database;
    final TextView sortLabel;

    SettingsSortClickListener (Einstellungen settings, datenbank.SettingsBackup database, TextView sortLabel)
    {
        this.settings = settings;
        this.database = database;
        this.sortLabel = sortLabel;
    }

    @Override
    public void onClick(View v)
    {
        database.saveSetting ("einstellung_fzg_sortierung", "4");
        // The string "4" is passed paired with index 1, so both stores hold the same sort value.
        settings.appData.setVehicleSettings(new String[]{"4"}, new int[]{1});
        sortLabel.setText (settings.appData.getSortText());
        settings.fahrzeugOrderLayout.startAnimation (settings.slideBackAnimation);
        NavigationActivity.scrollBlock.startAnimation (NavigationActivity.fadeOutOwn);
        settings.clickBlockLayout.startAnimation (NavigationActivity.fadeOutOwn);
        // Visibility is changed right after the fade animations start, so the overlays stop
        // covering the screen once the fade ends.
        NavigationActivity.scrollBlock.setVisibility (View.INVISIBLE);
        settings.clickBlockLayout.setVisibility (View.INVISIBLE);
    }
}
