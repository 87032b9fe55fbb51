/*
 * Click handler that selects vehicle sort option 2. It persists einstellung_fzg_sortierung as "2",
 * sets the same value in app data paired with the int 1, and refreshes the label with the new
 * summary. It then closes the sort panel by sliding it back and fading out the scroll block and
 * the click block.
 */
package com.obrenix;

import android.view.View;
import android.widget.TextView;

import datenbank.SettingsBackup;

class SortOrderClickListener2 implements View.OnClickListener
{
    final Einstellungen settingsScreen;
    final SettingsBackup settingsStore;
    final TextView label;

    SortOrderClickListener2(Einstellungen screen,
                                   SettingsBackup settings,
                                   TextView labelView)
    {
        settingsScreen = screen;
        settingsStore = settings;
        label = labelView;
    }

    @Override
    public void onClick(View v)
    {
        settingsStore.saveSetting("einstellung_fzg_sortierung", "2");
        settingsScreen.appData.setVehicleSettings(new String[]
                {
                        "2"
                }, new int[]
                {
                        1
                });
        label.setText(settingsScreen.appData.getSummary());
        settingsScreen.fahrzeugOrderLayout.startAnimation(settingsScreen.slideBackAnimation);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        settingsScreen.clickBlockLayout.startAnimation(NavigationActivity.fadeOutOwn);
        // The views are hidden right after their fade starts; Android still draws a view while an
        // animation is attached, so the fade plays and the views end hidden.
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
        settingsScreen.clickBlockLayout.setVisibility(View.INVISIBLE);
    }
}
