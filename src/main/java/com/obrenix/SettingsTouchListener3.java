/*
 * Press feedback for imprintCloseButton: a press darkens it with a semi-transparent black filter
 * (alpha 136 of 255), and release clears it. It always returns false, so clicks still reach the
 * button.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class SettingsTouchListener3 implements View.OnTouchListener {
    final Einstellungen settings;

    SettingsTouchListener3(Einstellungen einstellungen) {
        this.settings = einstellungen;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.settings.imprintCloseButton.setColorFilter(Color.argb(136, 0, 0, 0));
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.settings.imprintCloseButton.clearColorFilter();
        }
        return false;
    }
}
