/*
 * Touch listener that reports every touch as handled, so touches on the view it is set on go no
 * further.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener2 implements View.OnTouchListener {
	     final Schadenmeldung_unfallfotos owner;

	     ConsumeTouchListener2(Schadenmeldung_unfallfotos schadenmeldung)
	     {
	    	 owner = schadenmeldung;
	     }

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			return true;
		}
}
