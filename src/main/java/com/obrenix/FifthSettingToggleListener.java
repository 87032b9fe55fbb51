/*
 * Turns option 5 on and confirms it through loadTokenOptions: a result of "1" shows a saved toast
 * and marks the personal On segment pressed; any other result shows an error toast, marks Off
 * pressed and resets option 5.
 */
package com.obrenix;

import android.view.View;
import android.widget.Toast;

import com.kbm.R;

class FifthSettingToggleListener implements View.OnClickListener {
    final Einstellungen settings;

    FifthSettingToggleListener(Einstellungen einstellungen) {
        this.settings = einstellungen;
    }

    @Override
    public void onClick(View view) {
        // Acts only while option 5 is "0"; a click when it is already "1" does nothing.
        if (this.settings.appData.getOptions()[5].equals("0")) {
            // The new value is stored before the transfer result is checked.
            this.settings.appData.setOptions(new String[]{String.valueOf(1)}, new int[]{5});
            if (this.settings.loadTokenOptions().equals(String.valueOf(1))) {
                Toast.makeText(this.settings.activity, "Änderung gespeichert!", Toast.LENGTH_SHORT).show();
                this.settings.personalOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
                this.settings.personalOffButton.setBackgroundResource(R.drawable.segmented_control_right);
                return;
            }
            Toast.makeText(this.settings.activity, "Fehler bei der übertragung bitte versuchen Sie es später erneut!", Toast.LENGTH_SHORT).show();
            this.settings.personalOnButton.setBackgroundResource(R.drawable.segmented_control_left);
            this.settings.personalOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
            // Rolls the option back to "0" so the stored value matches the Off segment shown after
            // a failed transfer.
            this.settings.appData.setOptions(new String[]{String.valueOf(0)}, new int[]{5});
        }
    }
}
