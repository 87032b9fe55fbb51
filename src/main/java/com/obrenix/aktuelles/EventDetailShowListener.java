package com.obrenix.aktuelles;

import android.view.View;

/**
 * Opens the navigation: makes its background visible before toggling it.
 */
class EventDetailShowListener implements View.OnClickListener
{
	/** The instance of this class's parent */
	final EventDetail	parent;
	
	/** Constructor method. 
	 * @param theParent The instance of this class's parent, in this case the class EventDetail. */
	EventDetailShowListener (EventDetail theParent)
	{
		/* Assign member variables */
		this.parent = theParent;
	}

	@Override
	public void onClick(View v) {
		parent.navigationBackground.setVisibility(View.VISIBLE);
		parent.toggleNavigation();
	}
}
