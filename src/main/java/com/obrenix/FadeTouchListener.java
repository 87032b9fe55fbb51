/*
 * Touch listener for the gross screen. It calls goBack with "fade" as soon as a finger goes down,
 * and returns false on every event so the touch is not consumed.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class FadeTouchListener implements View.OnTouchListener {
			final gross imageScreen;

			FadeTouchListener(gross imageScreen) {
				this.imageScreen = imageScreen;
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if(event.getAction() == MotionEvent.ACTION_DOWN){

					imageScreen.goBack("fade");
				}

				return false;}		    
}
