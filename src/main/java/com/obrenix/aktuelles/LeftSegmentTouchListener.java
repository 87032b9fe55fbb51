package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.kbm.R;

class LeftSegmentTouchListener implements View.OnTouchListener
{
	/** The instance of this class's parent */
	final EventDetail	parent;

	/** Constructor method. 
	 * @param theParent The instance of this class's parent, in this case the class EventDetail. */
	LeftSegmentTouchListener (EventDetail theParent)
	{
		/* Assign member variables */
		this.parent = theParent;
	}

	/**
	 * Shows the pressed background of the plus button on down and restores it on up or cancel;
	 * move leaves it as is. Returns false so the click still fires.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			parent.plusButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			parent.plusButton.setBackgroundResource(R.drawable.segmented_control_left);
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		} else
			parent.plusButton.setBackgroundResource(R.drawable.segmented_control_left);
		return false;
	}			
	
}
