/*
 * Tints the home screen's emergency icon while it is pressed and clears the tint when the touch
 * ends. PorterDuff SRC_ATOP draws the black 60-of-255 overlay only over the icon's opaque pixels,
 * so transparent areas stay untouched. Every branch returns false, so the touch is never consumed
 * and click handling on the view still happens.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class HomeButtonTouchListener implements View.OnTouchListener
{
    final Startseite homeActivity;

    HomeButtonTouchListener (Startseite homeActivity)
    {
        this.homeActivity = homeActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // darken the icon while pressed
            homeActivity.emergencyIcon.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        }
        else if(event.getAction() == MotionEvent.ACTION_UP) {
            homeActivity.emergencyIcon.clearColorFilter();
            // remove the highlight
            return false;
        }
        else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        else
        {
            homeActivity.emergencyIcon.clearColorFilter();
            return false;
        }
    }
}
