package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

/**
 * Touch-Listener für Schadenmeldung_Seite_Drei.
 *
 * Gibt immer false zurück, der Touch wird also nie konsumiert.
 */
class SeiteDreiTouchListener implements View.OnTouchListener {
    final Schadenmeldung_Seite_Drei seiteDrei;

    SeiteDreiTouchListener(Schadenmeldung_Seite_Drei s) {
        seiteDrei = s;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The action is read but not used, so the result is false whether or not navigation is
        // open.
        if (!NavigationActivity.navOpen) {
            event.getAction();
        }

        // The touch is never consumed, so click handling on the view continues normally.
        return false;
    }
}
