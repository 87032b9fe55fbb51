/*
 * Returns true for every touch, so the view swallows all events and none pass on to its click
 * handling.
 */
package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;

class SwallowTouchListener implements View.OnTouchListener {
    final Reparaturanfrage.LoadFormTask owner;

    SwallowTouchListener(Reparaturanfrage.LoadFormTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
