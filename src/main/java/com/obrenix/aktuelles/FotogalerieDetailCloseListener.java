package com.obrenix.aktuelles;

import android.view.View;

import java.io.File;

class FotogalerieDetailCloseListener implements View.OnClickListener
{
	/** The instance of this class's parent */
	final FotogalerieDetail	parent;
	
	/** Constructor method. 
	 * @param theParent The instance of this class's parent, in this case the class FotogalerieDetail. */
	FotogalerieDetailCloseListener (FotogalerieDetail theParent)
	{
		/* Assign member variables */
		this.parent = theParent;
	}

	@Override
	public void onClick(View v) {
		// Deletes the first downloaded image file before leaving so it is not reused by the next
		// gallery.
		File photo1 = new File (parent.getFilesDir(), "galerie_img1.jpg");
	    if (photo1.exists()) photo1.delete();
		
	    parent.goBack(null);
	}
}
