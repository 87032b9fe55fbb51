/*
 * Touch listener for the Fotogalerie screen that never consumes a touch: onTouch returns false on
 * every path, so the view's other handlers still receive it.
 */
package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class FotogalerieTouchListener implements View.OnTouchListener {
    final Fotogalerie parent;

    FotogalerieTouchListener(Fotogalerie parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!NavigationActivity.navOpen) {
            event.getAction();
        }
        return false;
    }
}
