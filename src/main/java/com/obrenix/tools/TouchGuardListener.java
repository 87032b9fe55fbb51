/*
 * Touch listener for PPAnzeigen that never consumes a touch: it returns false in every case, so
 * the view and its parent handle the touch as usual.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class TouchGuardListener implements View.OnTouchListener {
    final PPAnzeigen screen;

    TouchGuardListener(PPAnzeigen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!NavigationActivity.navOpen) {
            motionEvent.getAction();
        }
        return false;
    }
}
