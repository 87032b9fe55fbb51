/*
 * Posted for later on the picker: starts the picker layout's stored animation, then re-enables the
 * confirm button.
 */
package com.obrenix;

class EnableAfterAnimationRunnable implements Runnable
{
    final CalendarPickerView.PickerHost pickerHost;

    EnableAfterAnimationRunnable(CalendarPickerView.PickerHost picker)
    {
        pickerHost = picker;
    }

    @Override
    public void run()
    {
        pickerHost.calendarPickerView.pickerLayout.startAnimation(pickerHost.calendarPickerView
                .pickerAnimation);
        pickerHost.calendarPickerView.confirmButton.setEnabled(true);
    }
}
