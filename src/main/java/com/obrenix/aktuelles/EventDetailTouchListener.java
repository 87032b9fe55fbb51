package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class EventDetailTouchListener implements View.OnTouchListener
{
	/** The instance of this class's parent */
	final EventDetail	parent;

	/** Constructor method. 
	 * @param theParent The instance of this class's parent, in this case the class EventDetail. */
	EventDetailTouchListener (EventDetail theParent)
	{
		/* Assign member variables */
		this.parent = theParent;
	}

	/**
	 * Never consumes the event, so the click listener still fires; the action read has no effect.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!NavigationActivity.navOpen) {
			event.getAction();
		}
		return false;
	}
	
}
