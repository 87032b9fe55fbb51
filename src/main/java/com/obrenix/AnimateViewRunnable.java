/*
 * Runnable that, when run, starts the calendar picker's feedbackNextAnimation on its feedbackView,
 * reaching the picker through the clicked cell.
 */
package com.obrenix;

class AnimateViewRunnable implements Runnable
{
final CalendarCellClickListener parent;

AnimateViewRunnable(CalendarCellClickListener parent) {
	this.parent = parent;
}

@Override
public void run() {                
	CalendarPickerView picker = parent.cell.picker;
	picker.feedbackView.startAnimation(picker.feedbackNextAnimation);
}
}
