/*
 * Swallows every touch on the view it is attached to.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener
{
    final NavigationActivity page;

    ConsumeTouchListener( NavigationActivity screen )
    {
        this.page = screen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Returning true marks each event as handled. The event then stops here, and no click is
        // generated from it.
        return true;
    }
}
