/*
 * On ACTION_DOWN while NavigationActivity.navOpen is false, builds the start page navigation with
 * buildNavigation(activity, 1); returning false leaves every event to the view's own handling.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class StartseiteTouchListener implements View.OnTouchListener {

    final Startseite startseite;

    StartseiteTouchListener(Startseite startseite) {
        this.startseite = startseite;
    }

    @Override
    public boolean onTouch(View p, MotionEvent event) {
        if (!NavigationActivity.navOpen) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startseite.buildNavigation(startseite.activity, 1);
            }
        }

        return false;
    }
}
