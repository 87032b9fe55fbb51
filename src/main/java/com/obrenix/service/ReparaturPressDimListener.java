package com.obrenix.service;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the privacy button while a finger is down and restores it on release or cancel; never
 * consumes the event, so the button's own click still fires.
 */
class ReparaturPressDimListener implements View.OnTouchListener {
    final Reparaturanfrage.LoadFormTask owner;

    ReparaturPressDimListener(Reparaturanfrage.LoadFormTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE; any other action, such as
        // a cancel, clears the tint.
        if (event.getAction() == 0) {
            this.owner.reparaturanfrage.dse.setColorFilter(Color.argb(120, 0, 0, 0));
            return false;
        } else if (event.getAction() == 1) {
            this.owner.reparaturanfrage.dse.clearColorFilter();
            return false;
        } else if (event.getAction() != 2) {
            this.owner.reparaturanfrage.dse.clearColorFilter();
            return false;
        } else {
            return false;
        }
    }
}
