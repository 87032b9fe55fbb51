/*
 * Darkens gefaelltMirButton1 while it is pressed: touch down sets a translucent black filter,
 * while up, cancel or any other action except move removes it, so the tint stays while the finger
 * moves.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchTint implements View.OnTouchListener
{
    final Detail detail;

    DetailTouchTint(Detail arg_detail)
    {
        detail = arg_detail;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            detail.gefaelltMirButton1.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            detail.gefaelltMirButton1.clearColorFilter();
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {

        }
        else
        {
            detail.gefaelltMirButton1.clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
