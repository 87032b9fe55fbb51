/*
 * Returns true for every event, so each touch stops at this blocking view and never reaches the
 * views behind it.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

/**
 * Click block behind the settings popups: consumes every touch so the page behind does not react.
 */
class SettingsNoOpTouchListener implements View.OnTouchListener {
    final Einstellungen settings;
    SettingsNoOpTouchListener(Einstellungen einstellungen) {
        this.settings = einstellungen;
    }
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
