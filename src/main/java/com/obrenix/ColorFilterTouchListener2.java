/*
 * Tints the activity's calendar button while a finger is on it and removes the tint when the
 * gesture ends. The tint is Color.argb(60, 0, 0, 0), which is black at about 24 percent opacity
 * (60 of 255). Every branch returns false, so the event is never consumed and the button's click
 * listener still runs.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ColorFilterTouchListener2 implements View.OnTouchListener
{
    final NavigationActivity baseActivity;

    ColorFilterTouchListener2 (NavigationActivity baseActivity)
    {
        this.baseActivity = baseActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // darken the button while pressed
            baseActivity.kalenderButton.setColorFilter(Color.argb(60, 0, 0,0));
            return false;
        }
        else if(event.getAction() == MotionEvent.ACTION_UP) {
            baseActivity.kalenderButton.clearColorFilter();
            // remove the highlight
            return false;
        }
        else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        else
        {
            baseActivity.kalenderButton.clearColorFilter();
            return false;
        }
    }
}
