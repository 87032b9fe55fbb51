/*
 * Darkens the calendar's right arrow while it is pressed and restores it when the finger lifts or
 * the gesture ends. This happens only while no load is running. Every path returns false, so the
 * touch still reaches the arrow's click handling.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class CalendarTouchHighlightListener implements View.OnTouchListener
{
    final CalendarAdminClass calendar;

    CalendarTouchHighlightListener( CalendarAdminClass page )
    {
        this.calendar = page;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event )
    {
        // While isLoading is true, no filter is changed. This matches CalendarSelectClickListener
        // ignoring clicks during a load.
        if ( !calendar.isLoading )
        {
            if ( event.getAction() == MotionEvent.ACTION_DOWN )
            {
                // Bild abdunkeln
                calendar.arrowRight.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                return false;
            }
            else if ( event.getAction() == MotionEvent.ACTION_UP )
            {
                // Undimmed before click handling runs, because touch listeners see the event
                // before the click is dispatched.
                calendar.arrowRight.clearColorFilter();
                return false;
            }
            else if ( event.getAction() == MotionEvent.ACTION_MOVE )
            {
                // Moves keep the dim, so the arrow stays dark while the finger slides across it.
                return false;
            }
            else
            {
                // Any other action, such as ACTION_CANCEL, also removes the filter, so the arrow
                // is not left dark when the gesture is aborted.
                calendar.arrowRight.clearColorFilter();
                return false;
            }
        }

        return false;
    }
}
