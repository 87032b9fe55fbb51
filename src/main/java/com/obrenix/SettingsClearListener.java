/*
 * Click listener that calls goBack with null on the Einstellungen screen.
 */
package com.obrenix;

import android.view.View;

class SettingsClearListener implements View.OnClickListener {
    final Einstellungen settings;

    SettingsClearListener(Einstellungen einstellungen) {
        this.settings = einstellungen;
    }

    public void onClick(View v) {
        this.settings.goBack(null);
    }
}
