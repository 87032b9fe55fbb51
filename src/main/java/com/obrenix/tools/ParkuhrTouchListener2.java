/*
 * Touch listener for the parking meter screen that never consumes a touch. It always returns
 * false, so the view handles the event itself whether or not navigation is open.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class ParkuhrTouchListener2 implements View.OnTouchListener {
    final Parkuhr owner;

    ParkuhrTouchListener2( Parkuhr owner ) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!NavigationActivity.navOpen) {
            event.getAction();
        }
        return false;
    }
}
