/*
 * Touch listener on vierundzwanzig_h_termin that never consumes an event: both branches return
 * false and the ACTION_UP case does nothing, so touches always reach the view's other handlers.
 */
package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class TerminTouchNoop implements View.OnTouchListener {

    final vierundzwanzig_h_termin screen;

    TerminTouchNoop(vierundzwanzig_h_termin scr) {
        screen = scr;
    }

    public boolean onTouch(View v, MotionEvent event) {

        if (NavigationActivity.navOpen == true) {
            return false;
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {

            }
            return false;
        }
    }
}
