/*
 * Final step of the calendar click chain, posted at 2000 ms. It hides the feedback view and plays
 * markerHideAnimation on all three markers.
 */
package com.obrenix;

import android.view.View;

class HideViewsRunnable implements Runnable{
	final CalendarCellClickListener parent;

	HideViewsRunnable(CalendarCellClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.cell.picker.feedbackView.setVisibility(View.INVISIBLE);
		parent.cell.picker.firstMarker.startAnimation(parent.cell.picker.markerHideAnimation);
		parent.cell.picker.secondMarker.startAnimation(parent.cell.picker.markerHideAnimation);
		parent.cell.picker.thirdMarker.startAnimation(parent.cell.picker.markerHideAnimation);
		// Visibility is set right after the animations start, so each marker stays hidden once its
		// animation ends.
		parent.cell.picker.firstMarker.setVisibility(View.INVISIBLE);
		parent.cell.picker.secondMarker.setVisibility(View.INVISIBLE);
		parent.cell.picker.thirdMarker.setVisibility(View.INVISIBLE);   
	}

}
