/*
 * Touch listener for the Restparkzeit screen. onTouch returns false on every path, so touches are
 * never consumed and pass on to the view's other handlers.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class RestparkzeitTouchListener implements View.OnTouchListener {

    final Restparkzeit owner;

    RestparkzeitTouchListener(Restparkzeit paramRestparkzeit) {
        this.owner = paramRestparkzeit;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (!NavigationActivity.navOpen) {
            paramMotionEvent.getAction() ;
        }
        return false;
    }
}
