package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch-Listener für den Zurück-Button in Schadenmeldung_Gesp.
 *
 * Beim Drücken (ACTION_DOWN) wird der Button mit einem halbtransparenten
 * schwarzen Filter (SRC_ATOP) abgedunkelt.
 * Beim Loslassen (ACTION_UP) oder bei anderen Aktionen (z. B. CANCEL) wird
 * der Filter wieder zurückgesetzt.
 *
 * Gibt immer false zurück → Klick wird weitergereicht (setOnClickListener
 * bleibt separat in onCreate).
 */
class GespPressDimListener implements View.OnTouchListener {
    final Schadenmeldung_Gesp gesp;

    GespPressDimListener(Schadenmeldung_Gesp g) {
        gesp = g;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        // A 60/255 black overlay with SRC_ATOP darkens only the button's opaque pixels.
        if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
            gesp.backButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (arg1.getAction() == MotionEvent.ACTION_UP) {
            gesp.backButton.clearColorFilter();
        } else if (arg1.getAction() == MotionEvent.ACTION_MOVE) {
            // MOVE intentionally ignored – filter stays active while button is held.
        } else {
            // Any other action, such as CANCEL, clears the tint so the button does not stay
            // darkened.
            gesp.backButton.clearColorFilter();
        }

        return false;
    }
}
