/*
 * Pressed-state tint for the mNext button of Schadenmeldung_Unfallgegner_S_Drei: alpha 60 black
 * over the image's drawn pixels on down, cleared on up, cancel or other actions, kept on move.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class UnfallgegnerDreiTouchListener implements View.OnTouchListener
{
		final Schadenmeldung_Unfallgegner_S_Drei unfallgegnerDrei;

		UnfallgegnerDreiTouchListener(Schadenmeldung_Unfallgegner_S_Drei unfallgegnerDrei)
		{
			this.unfallgegnerDrei = unfallgegnerDrei;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// false on every path, so the tint is only visual and the button's click handling is
			// unaffected.
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				unfallgegnerDrei.mNext.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        		return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				unfallgegnerDrei.mNext.clearColorFilter();
				return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				return false;
			}
			else
			{
        		unfallgegnerDrei.mNext.clearColorFilter();
        		return false;
			}
		}
	}
