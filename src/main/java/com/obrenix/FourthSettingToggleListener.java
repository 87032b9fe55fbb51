/*
 * Turns option 4 off and confirms it through loadTokenOptions: a result of "1" shows a saved toast
 * and marks the general Off segment pressed; any other result shows an error toast, marks On
 * pressed and resets option 4.
 */
package com.obrenix;

import android.view.View;
import android.widget.Toast;

import com.kbm.R;

class FourthSettingToggleListener implements View.OnClickListener {
    final Einstellungen settings;

    FourthSettingToggleListener(Einstellungen einstellungen) {
        this.settings = einstellungen;
    }

    @Override
    public void onClick(View view) {
        // Acts only while option 4 is "1"; a click when it is already "0" does nothing.
        if (this.settings.appData.getOptions()[4].equals("1")) {
            // The new value is stored before the transfer result is checked.
            this.settings.appData.setOptions(new String[]{String.valueOf(0)}, new int[]{4});
            if (this.settings.loadTokenOptions().equals(String.valueOf(1))) {
                Toast.makeText(this.settings.activity, "Änderung gespeichert!", Toast.LENGTH_SHORT).show();
                this.settings.generalOnButton.setBackgroundResource(R.drawable.segmented_control_left);
                this.settings.generalOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
                return;
            }
            Toast.makeText(this.settings.activity, "Fehler bei der Übertragung bitte versuchen Sie es später erneut!", Toast.LENGTH_SHORT).show();
            this.settings.generalOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
            this.settings.generalOffButton.setBackgroundResource(R.drawable.segmented_control_right);
            // Rolls the option back to "1" so the stored value matches the On segment shown after
            // a failed transfer.
            this.settings.appData.setOptions(new String[]{String.valueOf(1)}, new int[]{4});
        }
    }
}
