/*
 * Returns true for every touch, so the view it is set on consumes all events and none reach its
 * click handling.
 */
package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;

class ConsumeAllTouchListener implements View.OnTouchListener {
    final Reparaturanfrage.LoadFormTask owner;

    ConsumeAllTouchListener(Reparaturanfrage.LoadFormTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
