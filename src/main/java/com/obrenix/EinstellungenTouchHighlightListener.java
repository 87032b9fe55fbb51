/*
 * Press feedback for the settings screen's sortAnyButton. A black filter with alpha 120 in
 * SRC_ATOP mode is applied on ACTION_DOWN and cleared on ACTION_UP or any action other than a
 * move.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class EinstellungenTouchHighlightListener implements View.OnTouchListener {
	final Einstellungen settings;

	EinstellungenTouchHighlightListener(Einstellungen settings) {
		this.settings = settings;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			settings.sortAnyButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			return false;}
		else if(event.getAction() == MotionEvent.ACTION_UP){
			settings.sortAnyButton.clearColorFilter();
			return false;}
		else if(event.getAction() == MotionEvent.ACTION_MOVE){
			return false;}
		else{
			// Cancel and all other unlisted actions land here, so an interrupted press also
			// removes the dimming.
			settings.sortAnyButton.clearColorFilter();
			return false;}			        	               
	}
}
