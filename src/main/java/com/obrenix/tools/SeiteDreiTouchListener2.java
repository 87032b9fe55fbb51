/*
 * Pressed-state tint for the back button of Schadenmeldung_Seite_Drei: darkened on down, cleared
 * on up, cancel or other actions, unchanged on move.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SeiteDreiTouchListener2 implements View.OnTouchListener
	{
		final Schadenmeldung_Seite_Drei seiteDrei;

		SeiteDreiTouchListener2(Schadenmeldung_Seite_Drei seiteDrei)
		{
			this.seiteDrei = seiteDrei;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				// Returning false on every path leaves the event to the button, so its click
				// listener still fires.
				seiteDrei.backButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        		return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				seiteDrei.backButton.clearColorFilter();
				return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				return false;
			}
			else
			{
        		seiteDrei.backButton.clearColorFilter();
        		return false;
			}
		}
	}
