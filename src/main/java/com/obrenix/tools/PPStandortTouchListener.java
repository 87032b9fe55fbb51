/*
 * Touch listener for the PPStandort screen that returns false on every path. Touches are therefore
 * never consumed and still reach the view's other handlers.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class PPStandortTouchListener implements View.OnTouchListener {
    final PPStandort owner;
    PPStandortTouchListener(PPStandort paramPPStandort) {
        this.owner = paramPPStandort;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (!NavigationActivity.navOpen) {
            paramMotionEvent.getAction() ;
        }
        return false;
    }
}
