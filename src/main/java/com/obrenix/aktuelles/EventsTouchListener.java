/*
 * Touch listener for the Events screen that never consumes a touch: onTouch returns false on every
 * path, so the view's other handlers still receive it.
 */
package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class EventsTouchListener implements View.OnTouchListener {
    final Events parent;

    EventsTouchListener(Events parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!NavigationActivity.navOpen) {
            event.getAction();
        }
        return false;
    }
}
