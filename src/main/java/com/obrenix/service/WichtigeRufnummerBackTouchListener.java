/*
 * Gives Wichtige_Rufnummer's backButton a pressed look while a finger is down, then clears it when
 * the touch ends. The event is never consumed, so the button's click still fires.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class WichtigeRufnummerBackTouchListener implements View.OnTouchListener {
    final Wichtige_Rufnummer activity;

    WichtigeRufnummerBackTouchListener(Wichtige_Rufnummer activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 is roughly 47% black, drawn with SRC_ATOP only over the button's
            // opaque pixels.
            this.activity.backButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.backButton.clearColorFilter();
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // Moves keep the tint; ACTION_CANCEL and any other action clear it.
            this.activity.backButton.clearColorFilter();
        }
        return false;
    }
}
