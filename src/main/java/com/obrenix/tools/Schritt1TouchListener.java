/*
 * Touch listener for Schritt_1. It never consumes a touch, because onTouch returns false on every
 * path.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class Schritt1TouchListener implements View.OnTouchListener {
    final Schritt_1 owner;

    Schritt1TouchListener(Schritt_1 paramSchritt_1) {
        this.owner = paramSchritt_1;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (!NavigationActivity.navOpen) {
            paramMotionEvent.getAction();
        }
        return false;
    }
}
