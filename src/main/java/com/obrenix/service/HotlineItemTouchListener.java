/*
 * Press feedback for a hotline row. The row's icon is tinted semi-transparent black on ACTION_DOWN
 * and cleared on ACTION_UP or any other action except a move, so a cancel leaves no tint.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

class HotlineItemTouchListener implements OnTouchListener {

	HotlineListPopulateRunnable host;
	ImageView icon;
	
	HotlineItemTouchListener ( HotlineListPopulateRunnable _host, ImageView _icon ) {
		host = _host;
		icon = _icon;
	}
	
	@Override
	public boolean onTouch ( View v, MotionEvent event ) {
		if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
			icon.setColorFilter ( Color.argb ( 120, 0, 0, 0 ), PorterDuff.Mode.SRC_ATOP );
		} else if ( event.getAction() == MotionEvent.ACTION_UP ) {
			icon.clearColorFilter();
		} else if ( event.getAction() == MotionEvent.ACTION_MOVE ) {
			
		} else {
			icon.clearColorFilter();
		}
		// Returning false lets the row's click listener still open the call dialog.
		return false;
	}
}
