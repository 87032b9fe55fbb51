package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the delete button of shortcut slot j while it is pressed; the click still fires.
 */
class ColorFilterTouchListener implements View.OnTouchListener {
    final Schnellstarter_konfigurieren schnellstarter;
    final int slot;
    ColorFilterTouchListener(Schnellstarter_konfigurieren schnellstarter, int slot) {
        this.schnellstarter = schnellstarter;
        this.slot = slot;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Slot j is shown by view index j - 1.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            schnellstarter.deleteButtons[slot - 1].setColorFilter(Color.argb(120, 0, 0, 0));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            schnellstarter.deleteButtons[slot - 1].clearColorFilter();
        }
        return false;
    }
}
