/*
 * Darkens the map screen's back button while it is pressed and clears the tint on release or
 * cancel. It never consumes the touch.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the back button of the map screen while it is pressed and clears the tint on release or cancel.
 */
class MapImageTouchFilter implements View.OnTouchListener
{
    final MapMainActivity activity;

    MapImageTouchFilter( MapMainActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event )
    {
        // The tint is black at alpha 60 of 255. SRC_ATOP applies it only to the button's opaque
        // pixels. A move keeps the tint.
        if( event.getAction() == MotionEvent.ACTION_DOWN )
            activity.backButton.setColorFilter( Color.argb( 60, 0, 0, 0 ), PorterDuff.Mode.SRC_ATOP );
        else if ( event.getAction() != MotionEvent.ACTION_MOVE )
            activity.backButton.clearColorFilter();
        return false;
    }
}
