/*
 * Darkens the next button of VorschaltseiteMap while it is pressed. The filter is removed on
 * release or on any other ending action. Every path returns false, so the button's click handling
 * still receives the touch.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class MapSecondaryTouchListener implements View.OnTouchListener
{
    final VorschaltseiteMap map;

    MapSecondaryTouchListener( VorschaltseiteMap screen )
    {
        this.map = screen;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event )
    {
        // The dark SRC_ATOP filter at alpha 60 shades only the button's visible pixels.
        if( event.getAction() == MotionEvent.ACTION_DOWN )
        {
            // Bild abdunkeln
            map.nextButton.setColorFilter( Color.argb( 60, 0, 0, 0 ), PorterDuff.Mode.SRC_ATOP );
            return false;
        }
        else if ( event.getAction() == MotionEvent.ACTION_UP )
        {
            // Cleared on release before click handling runs, so a filter that a click handler sets
            // afterwards stays in place.
            map.nextButton.clearColorFilter();
            return false;
        }
        else if ( event.getAction() == MotionEvent.ACTION_MOVE )
            return false;
        else
        {
            // Actions such as ACTION_CANCEL also clear the filter, so the button does not stay
            // dark after an aborted gesture.
            map.nextButton.clearColorFilter();
            return false;
        }
    }
}
