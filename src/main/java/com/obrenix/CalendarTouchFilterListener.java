/*
 * Touch listener that dims the picker's confirm button while a finger is down and removes the
 * dimming on release or on any other action except a move.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class CalendarTouchFilterListener implements View.OnTouchListener {    
	final CalendarPickerView.Cell cell;

	CalendarTouchFilterListener(CalendarPickerView.Cell cell) {
		this.cell = cell;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Every branch returns false, so the event is not consumed and the button's click listener
		// still fires.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// A black filter with alpha 120 of 255 in SRC_ATOP mode darkens only the button's
			// drawn pixels.
			cell.picker.confirmButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			return false;}
		else if(event.getAction() == MotionEvent.ACTION_UP){
			cell.picker.confirmButton.clearColorFilter();                    
			return false;}
		else if(event.getAction() == MotionEvent.ACTION_MOVE){
			return false;}
		else{
			cell.picker.confirmButton.clearColorFilter();
			return false;}			        	               
	}       
}
