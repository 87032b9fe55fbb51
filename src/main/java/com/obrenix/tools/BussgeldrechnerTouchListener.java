/*
 * Touch listener for the Bussgeldrechner screen that never consumes a touch. onTouch returns false
 * on every path, so the touched view and its other listeners still handle each event.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class BussgeldrechnerTouchListener implements View.OnTouchListener {

    final Bussgeldrechner owner;

    BussgeldrechnerTouchListener(Bussgeldrechner paramBussgeldrechner) {
        this.owner = paramBussgeldrechner;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (!NavigationActivity.navOpen) {
            paramMotionEvent.getAction();
        }
        return false;
    }
}
