/*
 * Touch listener for Wichtige_Rufnummer that returns false on every touch, so events always pass
 * on to the view's own click handling.
 */
package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class DebugTouchListener implements View.OnTouchListener {
    final Wichtige_Rufnummer activity;

    DebugTouchListener(Wichtige_Rufnummer activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // No branch changes any state, so the result is the same whether
        // NavigationActivity.navOpen is true or false.
        if (!NavigationActivity.navOpen) {
            event.getAction();
        }
        return false;
    }
}
