/*
 * Steps the given wheel forward by one item on each touch-down, for example from 2 to 3, and
 * returns false so the touch is never consumed.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import kankan.wheel.widget.WheelView;

class ParkuhrWheelTouchListener implements View.OnTouchListener {

	final Parkuhr parkuhr;
	final WheelView wheel;
	
	ParkuhrWheelTouchListener (Parkuhr parkuhr, WheelView view) {
		this.parkuhr = parkuhr;
		wheel = view;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		 if(event.getAction() == MotionEvent.ACTION_DOWN) {
				
			 // The step happens on DOWN only, so one tap moves one item however long it is held;
			 // UP and MOVE do nothing.
			 wheel.setCurrentItem(wheel.getCurrentItem()+1);
			 
			 return false; 
				 
			}
		 
		else if(event.getAction()==MotionEvent.ACTION_UP){ 
		    	
		}
		 
		else if(event.getAction()==MotionEvent.ACTION_MOVE){
		    	
	        		
		}		
			return false; 	
	}	
}
