/*
 * Darkens whichever ImageView it was built with while that view is touched, not the view passed to
 * onTouch. It returns false so that click handling continues.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 ******************************************
 * Highlights -> dunkler
 ******************************************
 */
class DetailImageTouchListener implements View.OnTouchListener
{
	final Detail owner;
	final ImageView view;

	DetailImageTouchListener(Detail owner, ImageView view)
	{
		this.owner = owner;
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Alpha 120 black gives a stronger shade than the alpha-60 filters on other screens.
			view.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			view.clearColorFilter();
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Nothing
		}
		else
		{
			// Any other action, such as ACTION_CANCEL, also clears the filter, so the image cannot
			// stay darkened.
			view.clearColorFilter();
		}

		return false;
	}
}
