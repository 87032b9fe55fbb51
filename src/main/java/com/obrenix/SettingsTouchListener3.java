package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the imprint close button while it is pressed.
 */
class SettingsTouchListener3 implements View.OnTouchListener {
    final Einstellungen settings;

    SettingsTouchListener3(Einstellungen einstellungen) {
        this.settings = einstellungen;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // 0 is ACTION_DOWN and 1 is ACTION_UP; returning false lets the click still fire.
        if (event.getAction() == 0) {
            this.settings.imprintCloseButton.setColorFilter(Color.argb(136, 0, 0, 0));
            return false;
        }
        if (event.getAction() == 1) {
            // A cancelled gesture (ACTION_CANCEL) leaves the dark filter on.
            this.settings.imprintCloseButton.clearColorFilter();
        }
        return false;
    }
}
