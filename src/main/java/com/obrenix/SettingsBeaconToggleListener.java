/*
 * Turns beacon monitoring off when the stored state is "1". It shows the off side of the segmented
 * control as pressed, saves "0" and stops BeaconsMonitoringService. Any other state leaves the
 * click without effect.
 */
package com.obrenix;

import android.content.Intent;
import android.view.View;

import com.kbm.R;

class SettingsBeaconToggleListener implements android.view.View.OnClickListener {
   final Einstellungen settingsScreen;

   SettingsBeaconToggleListener(Einstellungen settingsScreen) {
      this.settingsScreen = settingsScreen;
   }

   @Override
   public void onClick(View view) {
      // getBeaconState must not return null, since equals is called on it.
      if(this.settingsScreen.appData.getBeaconState().equals("1")) {
         this.settingsScreen.ibeaconOnButton.setBackgroundResource(R.drawable.segmented_control_left);
         this.settingsScreen.ibeaconOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
         this.settingsScreen.appData.setBeaconState("0");
         this.settingsScreen.stopService(new Intent(this.settingsScreen.getApplicationContext(), BeaconsMonitoringService.class));
      }

   }
}
