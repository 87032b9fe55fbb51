/*
 * Handles a tap on sort option "5": the choice is saved under einstellung_fzg_sortierung through
 * SettingsBackup, passed to appData as string value "5" with id 1, and the label is refreshed from
 * appData's sort description. It then slides the order panel back and fades out both blocking
 * overlays.
 */
package com.obrenix;

import android.view.View;
import android.widget.TextView;

import datenbank.SettingsBackup;

/**
 *
 * Sortierung "5" übernehmen und die Auswahl ausblenden.
 *
 */
class EinstellungenSortClickListener implements View.OnClickListener {

    final Einstellungen einstellungen;
    final SettingsBackup settings;
    final TextView sortLabel;

    EinstellungenSortClickListener(Einstellungen einstellungen, SettingsBackup settings, TextView sortLabel) {
        this.einstellungen = einstellungen;
        this.settings = settings;
        this.sortLabel = sortLabel;
    }

    @Override
    public void onClick(View v) {
        settings.saveSetting("einstellung_fzg_sortierung", "5");

        String[] szuchkr = new String[]{"5"};
        int[] id = new int[]{1};

        einstellungen.appData.setStringValues(szuchkr, id);

        sortLabel.setText(einstellungen.appData.getSortDescription());

        einstellungen.fahrzeugOrderLayout.startAnimation(einstellungen.slideBackAnimation);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        einstellungen.clickBlockLayout.startAnimation(NavigationActivity.fadeOutOwn);

        // The overlays are hidden right after their fades start; the animations still play, and
        // once invisible the views no longer take touches.
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
        einstellungen.clickBlockLayout.setVisibility(View.INVISIBLE);
    }
}
