package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns true for every event, which blocks the touches from reaching the views behind this one.
 */
class SwallowTouchListener implements View.OnTouchListener {
    final Reparaturanfrage.ReparaturanfrageHandler owner;

    SwallowTouchListener(Reparaturanfrage.ReparaturanfrageHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
