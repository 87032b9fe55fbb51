package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.kbm.R;

class RightSegmentTouchListener implements View.OnTouchListener
{
	/** The instance of this class's parent */
	final EventDetail	parent;

	/** Constructor method. 
	 * @param theParent The instance of this class's parent, in this case the class EventDetail. */
	RightSegmentTouchListener (EventDetail theParent)
	{
		/* Assign member variables */
		this.parent = theParent;
	}

	/**
	 * Shows the pressed background of the minus button on down and restores it on up or cancel;
	 * move leaves it unchanged. Returns false so the click still fires.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			parent.minusButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			parent.minusButton.setBackgroundResource(R.drawable.segmented_control_right);
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		} else
			parent.minusButton.setBackgroundResource(R.drawable.segmented_control_right);
		return false;
	}
	
}
