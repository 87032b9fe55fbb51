/*
 * Touch listener for the comparison finish button that tints it on touch-down and clears the tint
 * on release or on any other ending action.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class FleetTouchFilter implements View.OnTouchListener {
    final Fahrzeugliste fahrzeugliste;

    FleetTouchFilter(Fahrzeugliste fahrzeugliste) {
        this.fahrzeugliste = fahrzeugliste;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        // Darken the button while it is pressed.
        if (motion.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 gives black at about 47 percent opacity, and SRC_ATOP limits it to
            // the button's opaque pixels.
            this.fahrzeugliste.compareFinishButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            // Every branch returns false, so the event is not consumed and FleetClickHandler still
            // receives the click.
            return false;
        } else if (motion.getAction() == MotionEvent.ACTION_UP) {
            this.fahrzeugliste.compareFinishButton.clearColorFilter();
            return false;
        } else if (motion.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Any other action, such as ACTION_CANCEL, also clears the tint so it is not left on
            // the button.
            this.fahrzeugliste.compareFinishButton.clearColorFilter();
            return false;
        }
    }
}
