package com.obrenix.aktuelles;

import android.view.View;

class EventDetailCloseListener implements View.OnClickListener
{
	/** The instance of this class's parent */
	final EventDetail	parent;
	
	/** Constructor method. 
	 * @param theParent The instance of this class's parent, in this case the class EventDetail. */
	EventDetailCloseListener (EventDetail theParent)
	{
		/* Assign member variables */
		this.parent = theParent;
	}

	/**
	 * Closes the detail screen by going back with no view argument.
	 */
	@Override
	public void onClick(View v) {
		parent.goBack(null);
	}
}
