/*
 * Paints a side-menu row in the design's highlight colour while it is pressed. It makes the row
 * transparent again on release or cancel and never consumes the touch.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TableRow;

/**
 * Colours a side menu row with the highlight colour while it is pressed.
 */
class RowTouchHighlighter implements View.OnTouchListener
{
    final NavigationActivity page;
    final TableRow row;

    RowTouchHighlighter( NavigationActivity screen, TableRow row )
    {
        this.page = screen;
        this.row = row;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Design value slot 3 must be a colour string that Color.parseColor accepts, such as
            // "#RRGGBB". Any other value makes it throw IllegalArgumentException.
            row.setBackgroundColor(Color.parseColor(page.appData.getDesignValues()[3]));
        }
        else if (event.getAction() != MotionEvent.ACTION_MOVE)
        {
            row.setBackgroundColor(Color.TRANSPARENT);
        }
        return false;
    }
}
