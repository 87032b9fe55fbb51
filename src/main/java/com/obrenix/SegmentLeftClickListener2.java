/*
 * Switches notifications on when push data slot 0 is not "1". It marks the left segment as pressed
 * and the right one as normal, then opens the push dialog. While notifications are on, a tap does
 * nothing.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

/**
 * Switches notifications on: shows the switch as on and asks for the e-mail address in the push
 * dialog; its cancel button switches them off again.
 */
class SegmentLeftClickListener2 implements View.OnClickListener {
    final Einstellungen settings;
    SegmentLeftClickListener2(Einstellungen einstellungen) {
        this.settings = einstellungen;
    }
    public void onClick(View v) {
        // Only the segment appearance changes here; the push data itself is left untouched.
        if (!this.settings.appData.getPushData()[0].equals("1")) {
            this.settings.notificationsOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
            this.settings.notificationsOffButton.setBackgroundResource(R.drawable.segmented_control_right);
            this.settings.showPushDialog();
        }
    }
}
