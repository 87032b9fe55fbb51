/*
 * Darkens the import button of a NavigationActivity on press, but only when
 * schnellstarterPointIndex is 0. It clears the filter on release or on any other ending action.
 * Every path returns false, so click handling still gets the touch.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PageTouchHighlightListener implements View.OnTouchListener
{
    final NavigationActivity page;

    PageTouchHighlightListener( NavigationActivity screen )
    {
        this.page = screen;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event )
    {
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // ScreenHolder acts only while this index is 0, so the button is dimmed only when a
            // click would actually toggle the quick starter. The alpha of 120 gives a stronger
            // shade than the 60 used by other buttons.
            if ( page.schnellstarterPointIndex == 0 )
            {
                // Bild abdunkeln
                page.importButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            }
            return false;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // The filter is cleared regardless of the index, so a dim applied earlier never
            // sticks.
            page.importButton.clearColorFilter();
            return false;
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            return false;
        }
        else
        {
            // ACTION_CANCEL and other ending actions also remove the dim.
            page.importButton.clearColorFilter();
            return false;
        }
    }
}
