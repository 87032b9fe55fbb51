package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Implements OnTouchListener for the New Search button on the vehicle search screen.
 * Uses the on-touch event to add shadow press feedback on an 'ACTION_DOWN',
 * and remove press feedback on an 'ACTION_UP'.
 */
class FahrzeugsuchePressListener implements View.OnTouchListener {

    final Fahrzeugsuche fahrzeugsuche;

    FahrzeugsuchePressListener(Fahrzeugsuche fahrzeugsuche) {
        this.fahrzeugsuche = fahrzeugsuche;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN and ACTION_UP are handled, so a cancelled gesture leaves the shadow
            // on until the next release.
            fahrzeugsuche.neueSucheButton.setColorFilter(Color.argb(136, 0, 0, 0));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            fahrzeugsuche.neueSucheButton.clearColorFilter();
        }
        // Returning false passes the event on, so the click handler of the button still runs.
        return false;
    }
}
