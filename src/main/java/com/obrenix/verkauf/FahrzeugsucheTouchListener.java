/*
 * Watches touches on a Fahrzeugsuche view without changing any state, and it never consumes them.
 */
package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class FahrzeugsucheTouchListener implements View.OnTouchListener {
    final Fahrzeugsuche fahrzeugsuche;

    FahrzeugsucheTouchListener(Fahrzeugsuche fs) {
        fahrzeugsuche = fs;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ( !NavigationActivity.navOpen ) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            } else {

            }
        }
        // Returning false on every path lets the view and its parents handle the event as if no
        // listener were set.
        return false;
    }
}
