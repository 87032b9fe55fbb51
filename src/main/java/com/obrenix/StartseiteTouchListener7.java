/*
 * Touch handler for newsIcon2 on the start screen. On press it darkens the icon and at once
 * rebuilds the navigation with index 5; on release or any other non-move action it clears the
 * tint, and moves change nothing. It always returns false, so the event continues to normal click
 * handling.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class StartseiteTouchListener7 implements View.OnTouchListener
{
    final Startseite screen;

    StartseiteTouchListener7(Startseite startseite)
    {
        screen = startseite;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            screen.newsIcon2.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            screen.buildNavigation(screen.activity, 5);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            screen.newsIcon2.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            return false;
        } else
        {
            screen.newsIcon2.clearColorFilter();
            return false;
        }
    }
}
