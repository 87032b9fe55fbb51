package com.obrenix.aktuelles;

import android.view.View;
import android.widget.TextView;

class FontIncreaseListener implements View.OnClickListener
{
	/** The instance of this class's parent */
	final EventDetail	parent;
	final TextView		label;
	
	/** Constructor method. 
	 * @param theParent The instance of this class's parent, in this case the class EventDetail. */
	FontIncreaseListener (EventDetail theParent, TextView text)
	{
		/* Assign member variables */
		this.parent = theParent;
		this.label = text;
	}

	@Override
	public void onClick(View v) {
		// Font size grows by one per tap and stops at 24.
		if (parent.textSize < 24) {
			parent.textSize += 1;
			label.setTextSize(parent.textSize);
		}
	}
}
