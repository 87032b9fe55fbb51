/*
 * Touch listener that returns false on every event, so each touch goes on to the view's own touch
 * and click handling.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the update overlay; it leaves the event to the click handling.
 */
class NoOpTouchListener implements View.OnTouchListener
{
    final NavigationActivity page;

    NoOpTouchListener( NavigationActivity screen )
    {
        this.page = screen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return false;
    }
}
