/*
 * Touch listener for Schritt_2 that always returns false, in both the NavigationActivity.navOpen
 * branch and the other path, so events pass on to the view.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class Schritt2TouchListener implements View.OnTouchListener {
    final Schritt_2 owner;

    Schritt2TouchListener(Schritt_2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (NavigationActivity.navOpen) {
            return false;
        }
        event.getAction();
        return false;
    }
}
