/*
 * Click handler that writes "0" into setting slot 5 and then lets the result of loadTokenOptions
 * decide whether that change stays. On "1" it confirms with a toast and marks the off segment
 * pressed; otherwise it shows an error toast, marks the on segment pressed and writes "1" back.
 */
package com.obrenix;

import android.view.View;
import android.widget.Toast;

import com.kbm.R;

class NotificationToggleClickListener implements View.OnClickListener {
    final Einstellungen einstellungen;

    NotificationToggleClickListener(Einstellungen einstellungen) {
        this.einstellungen = einstellungen;
    }

    @Override
    public void onClick(View view) {
        // Only acts when slot 5 currently holds "1"; any other value makes the click do nothing.
        if (einstellungen.appData.getSettingValues()[5].equals("1")) {
            einstellungen.appData.updateSettingValues(new String[]{
                    "0"
            }, new int[]{
                    5
            });
            // The new value is already stored when loadTokenOptions runs; any result other than
            // "1" counts as a failed transfer.
            if (einstellungen.loadTokenOptions().equals("1")) {
                Toast.makeText(einstellungen.activity, "\u00E4nderung gespeichert!", Toast.LENGTH_SHORT).show();
                einstellungen.personalOnButton.setBackgroundResource(R.drawable.segmented_control_left);
                einstellungen.personalOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
            } else {
                Toast.makeText(einstellungen.activity, "Fehler bei der \u00dCbertragung bitte versuchen Sie es sp\u00E4ter erneut!", Toast.LENGTH_SHORT).show();
                einstellungen.personalOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
                einstellungen.personalOffButton.setBackgroundResource(R.drawable.segmented_control_right);
                // Restores the old value so the stored setting matches the on segment just shown
                // as pressed.
                einstellungen.appData.updateSettingValues(new String[]{
                        "1"
                }, new int[]{
                        5
                });
            }
        }
    }
}
