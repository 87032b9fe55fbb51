/*
 * Inspects the shared navOpen flag and the event action for Wetter without changing any state.
 * Since every path returns false, touches always pass on to normal view handling.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

class WetterTouchCheck implements View.OnTouchListener {

    final Wetter wetter;

    WetterTouchCheck(Wetter wetter){
        this.wetter = wetter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (!com.obrenix.NavigationActivity.navOpen) {

            if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {

            } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {

            }
        }
        return false;
    }
}
