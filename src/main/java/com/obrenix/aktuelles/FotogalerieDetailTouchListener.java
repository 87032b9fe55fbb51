package com.obrenix.aktuelles;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class FotogalerieDetailTouchListener implements View.OnTouchListener
{
	/** The instance of this class's parent */
	final FotogalerieDetail	parent;
	
	/** Constructor method. 
	 * @param theParent The instance of this class's parent, in this case the class FotogalerieDetail. */
	FotogalerieDetailTouchListener (FotogalerieDetail theParent)
	{
		/* Assign member variables */
		this.parent = theParent;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Darkens the close button on down and clears it on up only; other actions leave the
		// filter in place. Returns false so the click still fires.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			parent.schliessen.setColorFilter(Color.argb(136, 0, 0, 0));
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			parent.schliessen.clearColorFilter();
		}
		
		return false;
	}
}
