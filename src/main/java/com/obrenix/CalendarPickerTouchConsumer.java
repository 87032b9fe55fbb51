/*
 * Consumes every touch on its view by always returning true, so the event stops here and does not
 * reach views beneath.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class CalendarPickerTouchConsumer implements View.OnTouchListener
{
    final CalendarPickerView.PickerHost pickerHost;

    CalendarPickerTouchConsumer(CalendarPickerView.PickerHost picker)
    {
        pickerHost = picker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return true;
    }
}
