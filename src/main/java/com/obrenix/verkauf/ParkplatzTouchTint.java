/*
 * Gives compareFinishButton a pressed look: touch down adds a dark tint, while up and every other
 * action except move clear it, so the tint stays while the finger moves.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ParkplatzTouchTint implements View.OnTouchListener
{
    final Parkplatzliste parkplatzliste;

    ParkplatzTouchTint(Parkplatzliste arg_parkplatzliste)
    {
        parkplatzliste = arg_parkplatzliste;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Alpha 120 of 255 is about 47% black, applied with SRC_ATOP only over the image's
            // visible pixels.
            parkplatzliste.compareFinishButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            parkplatzliste.compareFinishButton.clearColorFilter();
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {

        }
        else
        {
            parkplatzliste.compareFinishButton.clearColorFilter();
        }
        return false;
    }
}
