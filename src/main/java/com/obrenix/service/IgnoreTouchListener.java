/*
 * Returns true for every touch, so each event stops at the view it is attached to.
 */
package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;

class IgnoreTouchListener implements View.OnTouchListener {
    final Reparaturanfrage.LoadFormTask owner;

    IgnoreTouchListener(Reparaturanfrage.LoadFormTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
