package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

/**
 * Touch-Listener für die PPDetailEinstellen-Activity.
 *
 * Gibt immer false zurück, der Touch wird also nie konsumiert.
 */
class PPDetailTouchListener implements View.OnTouchListener {
    final PPDetailEinstellen detailScreen;

    PPDetailTouchListener(PPDetailEinstellen d) {
        detailScreen = d;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The action is read but not used, so the result is false whether or not navigation is
        // open.
        if (!NavigationActivity.navOpen) {
            event.getAction();
        }

        // The touch is never consumed, so click handling on the view continues normally.
        return false;
    }
}
