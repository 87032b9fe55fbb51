/*
 * Gives pressed feedback on sortPriceDescButton by darkening it with a semi-transparent black
 * SRC_ATOP filter on press. The filter is cleared on release and on any other action except move.
 * Every branch returns false, so the touch is not consumed and click handling still runs.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class EinstellungenTouchListener2 implements View.OnTouchListener
{
    final Einstellungen settingsScreen;

    EinstellungenTouchListener2(Einstellungen screen)
    {
        settingsScreen = screen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            settingsScreen.sortPriceDescButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            settingsScreen.sortPriceDescButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            return false;
        } else
        {
            settingsScreen.sortPriceDescButton.clearColorFilter();
            return false;
        }
    }
}
