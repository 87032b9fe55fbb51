/*
 * Runnable that plays the handler's spin animation on the list's compare footer and then makes the
 * footer invisible.
 */
package com.obrenix.verkauf;

import android.view.View;

class AnimationDelayedHide implements Runnable {
    final ParkplatzClickHandler handler;

    AnimationDelayedHide(ParkplatzClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Both fields are read through the handler when run() fires, not when this object is
        // built.
        this.handler.parkplatzliste.compareFooter.startAnimation(this.handler.spin);
        this.handler.parkplatzliste.compareFooter.setVisibility(View.INVISIBLE);
    }
}
