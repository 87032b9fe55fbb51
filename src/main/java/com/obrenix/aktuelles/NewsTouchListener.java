/*
 * Touch listener for the News screen that never consumes a touch: onTouch returns false on every
 * path, so the view's other handlers still receive it.
 */
package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class NewsTouchListener implements View.OnTouchListener {
    final News parent;

    NewsTouchListener(News parent) {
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
