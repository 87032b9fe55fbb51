package com.obrenix;

import android.view.View;
import android.widget.TextView;

import com.kbm.R;

/**
 * Switches notifications off: clears the push data, shows no address and locks every dependent
 * notification toggle, as the push dialog's cancel button does.
 */
class PushMailToggleListener implements View.OnClickListener {
    final Einstellungen settings;
    PushMailToggleListener(Einstellungen einstellungen) {
        this.settings = einstellungen;
    }
    public void onClick(View v) {
        if (!this.settings.appData.getPushData()[0].equals("1")) {
            return;
        }
        this.settings.notificationsOnButton.setBackgroundResource(R.drawable.segmented_control_left);
        this.settings.notificationsOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
        this.settings.generalOnButton.setBackgroundResource(R.drawable.segmented_control_left_disabled);
        this.settings.generalOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed_disabled);
        this.settings.personalOnButton.setBackgroundResource(R.drawable.segmented_control_left_disabled);
        this.settings.personalOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed_disabled);
        this.settings.previewOnButton.setBackgroundResource(R.drawable.segmented_control_left_disabled);
        this.settings.previewOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed_disabled);
        this.settings.vibrationOnButton.setBackgroundResource(R.drawable.segmented_control_left_disabled);
        this.settings.vibrationOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed_disabled);
        this.settings.soundOnButton.setBackgroundResource(R.drawable.segmented_control_left_disabled);
        this.settings.soundOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed_disabled);
        this.settings.generalOnButton.setEnabled(false);
        this.settings.generalOffButton.setEnabled(false);
        this.settings.personalOnButton.setEnabled(false);
        this.settings.personalOffButton.setEnabled(false);
        this.settings.previewOnButton.setEnabled(false);
        this.settings.previewOffButton.setEnabled(false);
        this.settings.vibrationOnButton.setEnabled(false);
        this.settings.vibrationOffButton.setEnabled(false);
        this.settings.soundOnButton.setEnabled(false);
        this.settings.soundOffButton.setEnabled(false);
        this.settings.appData.l(new String[]{"0", "0", "0", "0", "0", "0", "0", "0"}, new int[]{0, 3, 1, 6, 7, 8, 4, 5});
        ((TextView) this.settings.findViewById(R.id.push_mail)).setText("---");
    }
}
