/*
 * Opens or closes the navigation menu from touches: every event goes to the activity's
 * gestureDetector, and on finger lift while NavigationActivity.swipeAllowed is false the menu is
 * toggled and swipeState reset to 0.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

/**
 *
 * listener um das navigationsmenü mit gestures zu öffnen.
 *
 */
class LeTouchListener implements View.OnTouchListener {

    final NavigationActivity navigationActivity;

    LeTouchListener(NavigationActivity navigationActivity) {
        this.navigationActivity = navigationActivity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        navigationActivity.gestureDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (!NavigationActivity.swipeAllowed) {
                navigationActivity.toggleNavigation();
                NavigationActivity.swipeState = 0;
            }
        }

        // Returning true consumes the event, so the view keeps receiving the MOVE and UP events
        // after DOWN.
        return true;
    }
}
