/*
 * Press feedback for a separately passed icon. ACTION_DOWN tints it semi-transparent black.
 * ACTION_UP, and every action except ACTION_MOVE, clears the tint. False is returned so normal
 * handling continues.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

class HotlineImageTouchListener implements OnTouchListener {

	Servicerufnummer_24h_termin host;
	/**
	 * The ImageView that gets tinted; it need not be the view this listener is attached to.
	 */
	ImageView icon;
	
	HotlineImageTouchListener ( Servicerufnummer_24h_termin _host, ImageView _icon ) {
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
		return false;
	}
}
