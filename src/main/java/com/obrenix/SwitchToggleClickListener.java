/*
 * Turns general notifications (option 4) on only while it is "0", then syncs with
 * loadTokenOptions. A reply of "1" confirms the change and marks the on segment. Any other reply
 * shows an error, marks the off segment and restores "0".
 */
package com.obrenix;

import android.view.View;
import android.widget.Toast;

import com.kbm.R;

/**
 * Switches option 4 (general notifications) from off to on and reverts if the server sync fails.
 */
class SwitchToggleClickListener implements View.OnClickListener {
    final Einstellungen settings;
    SwitchToggleClickListener(Einstellungen einstellungen) {
        this.settings = einstellungen;
    }
    @Override
    public void onClick(View view) {
        // Any value other than "0" makes the tap do nothing.
        if (this.settings.appData.getOptions()[4].equals("0")) {
            // The option is changed before the sync, which is why a failed sync must restore "0"
            // below.
            this.settings.appData.setOptions(new String[]{String.valueOf(1)}, new int[]{4});
            // Only the exact string "1" counts as success; any other reply takes the failure path.
            if (this.settings.loadTokenOptions().equals(String.valueOf(1))) {
                Toast.makeText(this.settings.activity, "Änderung gespeichert!", Toast.LENGTH_SHORT).show();
                this.settings.generalOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
                this.settings.generalOffButton.setBackgroundResource(R.drawable.segmented_control_right);
                return;
            }
            Toast.makeText(this.settings.activity, "Fehler bei der Übertragung bitte versuchen Sie es später erneut!", Toast.LENGTH_SHORT).show();
            this.settings.generalOnButton.setBackgroundResource(R.drawable.segmented_control_left);
            this.settings.generalOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
            // Restoring "0" brings the app data back in line with the off segment that is now
            // shown.
            this.settings.appData.setOptions(new String[]{String.valueOf(0)}, new int[]{4});
        }
    }
}
