/*
 * Selects power-descending sorting. It saves "6" both to SettingsBackup and to the app data,
 * refreshes the label, then closes the panel the same way the cancel listener does.
 */
package com.obrenix;

import android.view.View;
import android.widget.TextView;

import datenbank.SettingsBackup;

/**
 * Stores sort option "6" (power descending) and closes the sort panel together with its blocking
 * overlays.
 */
class SortOrderClickListener implements View.OnClickListener
{
    final Einstellungen settingsScreen;
    final SettingsBackup settingsStore;
    final TextView label;
    SortOrderClickListener(Einstellungen screen, SettingsBackup settings, TextView labelView)
    {
        settingsScreen = screen;
        settingsStore = settings;
        label = labelView;
    }
    @Override
    public void onClick(View v)
    {
        // The value is stored under einstellung_fzg_sortierung in the settings store and also in
        // the app data below, so both hold the same sort order.
        settingsStore.saveSetting("einstellung_fzg_sortierung", "6");
        // The int array names the slots the string array fills: here value "6" goes into vehicle
        // settings slot 1.
        settingsScreen.appData.setVehicleSettings(new String[]{"6"}, new int[]{1});
        // The label is read back from the app data after the update, so it shows the order just
        // stored.
        label.setText(settingsScreen.appData.getSortOrder());
        // These closing steps match SettingsTextClickListener. If one of them changes, the other
        // should change to match.
        settingsScreen.fahrzeugOrderLayout.startAnimation(settingsScreen.slideBackAnimation);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        settingsScreen.clickBlockLayout.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
        settingsScreen.clickBlockLayout.setVisibility(View.INVISIBLE);
    }
}
