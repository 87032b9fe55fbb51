/*
 * Pressed-state tint for fertigButton of Schadenmeldung_Zeugen_S_Zwei: darkened on down, cleared
 * on up, cancel or other actions, kept on move so a sliding finger keeps the look.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ZeugenZweiTouchListener implements View.OnTouchListener
{
		final Schadenmeldung_Zeugen_S_Zwei zeugenZwei;

		ZeugenZweiTouchListener(Schadenmeldung_Zeugen_S_Zwei zeugenZwei)
		{
			this.zeugenZwei = zeugenZwei;
		}

@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// Returns false everywhere, so the button's own click handling still runs.
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				zeugenZwei.fertigButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        		return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				zeugenZwei.fertigButton.clearColorFilter();
        		return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				return false;
			}
			else
			{
        		zeugenZwei.fertigButton.clearColorFilter();
        		return false;
			}
		}
	}
