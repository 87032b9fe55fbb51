/*
 * Darkens the dse view of the Reparaturanfrage screen while it is pressed and clears the tint on
 * release.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ReparaturPressDimListener implements View.OnTouchListener {
    final Reparaturanfrage.LoadFormTask owner;

    ReparaturPressDimListener(Reparaturanfrage.LoadFormTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any action other than these three, such as
        // a cancel, clears the tint.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 black tint; each branch returns false, so the view still handles the touch
            // as a click.
            this.owner.reparaturanfrage.dse.setColorFilter(Color.argb(120, 0, 0, 0));
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.reparaturanfrage.dse.clearColorFilter();
            return false;
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            this.owner.reparaturanfrage.dse.clearColorFilter();
            return false;
        } else {
            // A move leaves the current tint in place.
            return false;
        }
    }
}
