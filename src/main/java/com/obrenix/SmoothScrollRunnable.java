/*
 * Smoothly scrolls a CalendarPickerView to a fixed position when run. The picker and position are
 * captured at construction, so the scroll can be posted to run later.
 */
package com.obrenix;

class SmoothScrollRunnable implements Runnable
{
    final CalendarPickerView pickerView;
    final int position;

    SmoothScrollRunnable( CalendarPickerView scroller, int pos )
    {
        this.pickerView = scroller;
        this.position = pos;
    }

    @Override
    public void run()
    {
        pickerView.smoothScrollToPosition( position );
    }
}
