/*
 * Switches notifications off, but only while push data slot 0 is "1". It resets through
 * SegmentResetListener and then shows "---" in place of the e-mail address.
 */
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
        // Notifications are already off, so neither the reset nor the address text runs.
        if (!this.settings.appData.getPushData()[0].equals("1")) {
            return;
        }
        new SegmentResetListener(this.settings).switchOff();
        ((TextView) this.settings.findViewById(R.id.push_mail)).setText("---");
    }
}
