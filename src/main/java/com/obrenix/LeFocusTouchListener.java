/*
 * Lets a touched view take focus even in touch mode, then returns false so the event still reaches
 * the view's own touch handling.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class LeFocusTouchListener implements View.OnTouchListener {

    final NavigationActivity navigationActivity;

    LeFocusTouchListener(NavigationActivity navigationActivity) {
        this.navigationActivity = navigationActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        v.requestFocusFromTouch();

        return false;
    }
}
