/*
 * Darkens the Startseite tools icon and builds the navigation for page 6 as soon as the icon is
 * pressed. It clears the filter on release or on any other ending action. Every path returns
 * false, so the icon's click handling still gets the touch.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class StartseiteTouchListener6 implements View.OnTouchListener
{
    final Startseite startseite;

    StartseiteTouchListener6( Startseite startScreen )
    {
        this.startseite = startScreen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            startseite.toolsIcon.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            // Because this runs on press rather than on click, the navigation is built even if the
            // finger then slides away. Page 6 matches the page that EmergencyCallClickListener
            // sets.
            startseite.buildNavigation(startseite.activity, 6);
            return false;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // The filter is cleared on release before click handling runs.
            startseite.toolsIcon.clearColorFilter();
            return false;
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
            return false;
        else
            startseite.toolsIcon.clearColorFilter();
        // Reached after the cancel or other branch has cleared the filter, and returns false like
        // every other path.
        return false;
    }
}
