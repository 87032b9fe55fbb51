package com.obrenix.aktuelles;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class EventDetailPressListener implements View.OnTouchListener
{
	/** The instance of this class's parent */
	final EventDetail	parent;
	
	/** Constructor method. 
	 * @param theParent The instance of this class's parent, in this case the class EventDetail. */
	EventDetailPressListener (EventDetail theParent)
	{
		/* Assign member variables */
		this.parent = theParent;
	}

	/**
	 * Darkens the back button while pressed; any action other than down, up or move also clears
	 * the filter. Always returns false so clicks still fire.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			parent.backButton.setColorFilter(Color.argb(136, 0, 0, 0));
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			parent.backButton.clearColorFilter();
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		} else
			parent.backButton.clearColorFilter();
		return false;
	}		
}
