/*
 * Click handler for a calendar cell. It disables the picker's confirm button, restyles the date
 * label as selected, and schedules a timed chain of animations on the picker's views.
 */
package com.obrenix;

import android.view.View;

class CalendarCellClickListener implements View.OnClickListener {    
	final CalendarPickerView.Cell cell;

	CalendarCellClickListener(CalendarPickerView.Cell cell) {
		this.cell = cell;
	}
	
	@Override
	public void onClick(View v) {

		cell.picker.confirmButton.setEnabled(false);

		cell.picker.dateLabel.setBackgroundDrawable(cell.picker.selectedBackground);
		cell.picker.dateLabel.setTextColor(cell.picker.selectedTextColor);
		// Show the feedback animation, then hide the views step by step
		cell.picker.confirmButton.postDelayed(new HideViewRunnable3(this), 300L);
		cell.picker.feedbackView.startAnimation(cell.picker.feedbackShowAnimation);
		cell.picker.feedbackView.postDelayed(new AnimateViewRunnable(this),500L);
		cell.picker.confirmButton.postDelayed(new HideViewsRunnable(this),2000L);
	}
}
