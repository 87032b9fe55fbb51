/*
 * Swallows every touch on the view it is attached to by always reporting the event as handled, so
 * views beneath never receive it.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class CalendarPickerTouchBlocker implements View.OnTouchListener
{
    final CalendarPickerView.PickerHost host;

    CalendarPickerTouchBlocker(CalendarPickerView.PickerHost pickerHost)
    {
        host = pickerHost;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return true;
    }
}
