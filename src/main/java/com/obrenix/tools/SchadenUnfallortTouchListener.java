/*
 * Touch listener for the accident-location screen. It returns false on every path, so touches are
 * never consumed and reach the map and other views as usual.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class SchadenUnfallortTouchListener implements View.OnTouchListener {

    final Schadenmeldung_Unfallort owner;

    SchadenUnfallortTouchListener(Schadenmeldung_Unfallort paramSchadenmeldung_Unfallort) {
        this.owner = paramSchadenmeldung_Unfallort;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (!NavigationActivity.navOpen) {
            paramMotionEvent.getAction();
        }
        return false;
    }
}
