/*
 * Touch listener for the map menu button that always returns false, so every touch still reaches
 * the button's click listener.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class MenuTouchListener implements View.OnTouchListener {
    final MapMainActivity activity;

    MenuTouchListener(MapMainActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (!NavigationActivity.navOpen) {
            switch (event.getAction()) {
            }
        }
        return false;
    }
}
