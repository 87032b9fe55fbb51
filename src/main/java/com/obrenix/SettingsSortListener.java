/*
 * Selects vehicle sort option "3". It saves the option under einstellung_fzg_sortierung, applies
 * it to appData, shows the new sort text, then slides the order layout back and hides both touch
 * blockers.
 */
package com.obrenix;

import android.view.View;
import android.widget.TextView;

import datenbank.SettingsBackup;

class SettingsSortListener implements View.OnClickListener {
   final Einstellungen settingsScreen;
   final SettingsBackup settingsStore;
   final TextView sortLabel;

   SettingsSortListener(Einstellungen settingsScreen, SettingsBackup settingsStore, TextView sortLabel) {
      this.settingsScreen = settingsScreen;
      this.settingsStore = settingsStore;
      this.sortLabel = sortLabel;
   }

   @Override
   public void onClick(View view) {
      // The option is written both to the persistent store and to the in-memory settings, so the
      // two stay in step.
      this.settingsStore.saveSetting("einstellung_fzg_sortierung", "3");
      this.settingsScreen.appData.setVehicleSettings(new String[]{"3"}, new int[]{1});
      // The text is read after the update, so the label shows the option just chosen.
      this.sortLabel.setText(this.settingsScreen.appData.getSortText());
      View orderLayout = this.settingsScreen.fahrzeugOrderLayout;
      orderLayout.startAnimation(this.settingsScreen.slideBackAnimation);
      // Both blockers fade out and are then hidden (INVISIBLE). They stay in the layout but
      // no longer catch touches.
      NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
      this.settingsScreen.clickBlockLayout.startAnimation(NavigationActivity.fadeOutOwn);
      NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
      this.settingsScreen.clickBlockLayout.setVisibility(View.INVISIBLE);
   }
}
