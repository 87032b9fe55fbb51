/*
 * Runnable posted 300 ms after a calendar cell click. It starts the overlay hide animation and
 * sets the overlay to INVISIBLE so it stays hidden once the animation ends.
 */
package com.obrenix;

import android.view.View;

class HideViewRunnable3 implements Runnable{
	final CalendarCellClickListener parent;

	HideViewRunnable3(CalendarCellClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {                
		CalendarPickerView picker = parent.cell.picker;
		picker.overlayView.startAnimation(picker.overlayHideAnimation);
		parent.cell.picker.overlayView.setVisibility(View.INVISIBLE);
	}

}
