/*
 * Dialog button handler on the Einstellungen screen that switches notifications off and then
 * closes the dialog. switchOff makes the main on/off pair show off, greys out and disables the
 * five on/off pairs below it, and passes eight "0" values to appData.l. All changes go through
 * fields of the Einstellungen instance, so its button fields must be set up before the dialog can
 * be tapped.
 */
package com.obrenix;

import android.content.DialogInterface;

import com.kbm.R;

class SegmentResetListener implements DialogInterface.OnClickListener {
    final Einstellungen settings;

    SegmentResetListener(Einstellungen einstellungen) {
        this.settings = einstellungen;
    }

    public void onClick(DialogInterface dialog, int id) {
        switchOff();
        dialog.cancel();
    }

    /** Notifications off: the master pair shows off, every sub-switch is locked, the push slots reset. */
    void switchOff() {
        // Only the off half of each pair gets a pressed drawable, so every pair reads as off; the
        // five lower pairs use the disabled variants.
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
        // The drawables only change the look; setEnabled(false) is what stops taps on the ten
        // lower buttons.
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
        // Both arrays hold eight entries, one "0" for each of the indices 0, 3, 1, 6, 7, 8, 4 and
        // 5; keep their lengths equal when changing them.
        this.settings.appData.l(new String[]{"0", "0", "0", "0", "0", "0", "0", "0"}, new int[]{0, 3, 1, 6, 7, 8, 4, 5});
    }
}
