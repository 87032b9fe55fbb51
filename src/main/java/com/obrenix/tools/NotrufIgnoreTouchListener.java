/*
 * Observes touches on Notruf without ever consuming one: whether NavigationActivity.navOpen is set
 * or not, onTouch returns false and the view handles the event as usual.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class NotrufIgnoreTouchListener implements View.OnTouchListener {
    final Notruf owner;

    NotrufIgnoreTouchListener(Notruf owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (NavigationActivity.navOpen) {
            return false;
        }
        event.getAction();
        return false;
    }
}
