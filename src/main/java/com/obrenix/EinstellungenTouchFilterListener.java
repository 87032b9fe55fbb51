/*
 * Press feedback for the settings screen's selectionButton. ACTION_DOWN lays a black filter with
 * alpha 120 over it in SRC_ATOP mode, ACTION_UP and every other action except a move clear the
 * filter, and moves keep the current look.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class EinstellungenTouchFilterListener implements View.OnTouchListener {
        	final Einstellungen settings;

        	EinstellungenTouchFilterListener(Einstellungen settings) {
        		this.settings = settings;
        	}

        	@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// Returning false on every path leaves the event unconsumed, so click handling on
				// the button still runs.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					settings.selectionButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
					return false;}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					settings.selectionButton.clearColorFilter();   	        	  
					return false;}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					return false;}
				else{
					settings.selectionButton.clearColorFilter();
					return false;}			        	               
			}		        	
		}
