/*
 * Swaps a quick-start slot's image between NavigationActivity's highlighted and normal bitmaps as
 * a finger goes down and comes up. It returns false, so the slot's click still fires.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the highlighted background on a quick-start slot while it is pressed.
 */
class ItemTouchFilter implements View.OnTouchListener
{
    final NavigationActivity page;
    final int item;

    ItemTouchFilter( NavigationActivity screen, int item )
    {
        this.page = screen;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // item is 1-based, so slot 1 maps to schnellstartItems[0].
            page.schnellstartItems[item - 1].setImageBitmap(page.menuItemHighlighted);
        }
        else if (event.getAction() != MotionEvent.ACTION_MOVE)
        {
            // Up, cancel and every other action except move restore the normal bitmap, while a
            // move keeps the highlight.
            page.schnellstartItems[item - 1].setImageBitmap(page.menuItemBackground);
        }
        return false;
    }
}
